/*
 * Holds the Fantasy UCL gaming card in the live blog list. Instances come only from the static
 * factory, which inflates the card layout for the given parent.
 */
package com.bradara.ucl.ui.matchdetail.liveblog.gaming

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bradara.ucl.R
import com.bradara.ucl.ui.matchdetail.liveblog.gaming.GamingItemsCardViewHolder.OnGameDismissListener

/**
 * A [BaseGameItemViewHolder] that bind the card for Fantasy UCL.
 */
class FantasyUCLCardViewHolder private constructor(itemView: View) : BaseGameItemViewHolder(itemView) {

    override fun bind(item: GameItem, onGameDismissListener: OnGameDismissListener?) {

    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): FantasyUCLCardViewHolder {
            // The parent is passed only for layout parameters. The view is not attached to it,
            // because the RecyclerView attaches item views itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.card_fantasy_card, parent, false)
            return FantasyUCLCardViewHolder(view)
        }
    }
}
