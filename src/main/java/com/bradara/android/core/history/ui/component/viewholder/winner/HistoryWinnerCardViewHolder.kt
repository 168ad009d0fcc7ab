package com.bradara.android.core.history.ui.component.viewholder.winner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.android.core.history.R
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryWinnersCardHeaderViewModel
import com.bradara.android.core.ui.base.BaseViewHolder

/**
 * A row of the winners list: the club's logo and name, how many titles it won, and the trophy.
 * The borders frame the first and last rows of the list.
 */
class HistoryWinnerCardViewHolder(itemView: View) : BaseViewHolder(itemView) {

    @JvmField
    var teamLogoImage: ImageView? = null

    @JvmField
    var teamNameText: TextView? = null

    @JvmField
    var counterText: TextView? = null

    @JvmField
    var rightLogoImage: ImageView? = null

    @JvmField
    var topBorder: View? = null

    @JvmField
    var bottomBorder: View? = null

    init {
        // The views are looked up by the binding class beside this one.
        HistoryWinnerCardViewHolder_ViewBinding(this, itemView)
    }

    fun bind(winner: HistoryWinnersCardHeaderViewModel, isFirst: Boolean, isLast: Boolean) {
        teamLogoImage?.let { TeamLogoLoader.load(winner.teamLogoHolder, null).into(it) }
        teamNameText?.text = winner.title
        counterText?.text = winner.footerText
        rightLogoImage?.setImageResource(winner.trophyIconRes)
        topBorder?.visibility = if (isFirst) View.VISIBLE else View.GONE
        bottomBorder?.visibility = if (isLast) View.VISIBLE else View.GONE
        winner.markAsSeen()
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): HistoryWinnerCardViewHolder =
            HistoryWinnerCardViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.history_winner_card, parent, false)
            )
    }
}
