package com.bradara.android.core.ui.club.overview.viewholder

import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt

import app.audio.observers.MultiTargetClickListener
import butterknife.ButterKnife

import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.android.core.ui.club.ClubDetailFragment

/**
 * Header above a club's matches on its overview. Its views and colours are filled by
 * MatchInfoHeaderViewHolder_ViewBinding; a tap on the header leads to the club's matches tab
 * through [onTabSelected].
 */
class MatchInfoHeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {

    @JvmField
    var headerText: TextView? = null

    @JvmField
    var secondaryText: TextView? = null

    @ColorInt
    @JvmField
    var titleColor: Int = 0

    @ColorInt
    @JvmField
    var liveTitleColor: Int = 0

    /**
     * Switches the club screen to the given tab; null until the screen showing this header sets it.
     */
    var onTabSelected: ((ClubDetailFragment.Tab) -> Unit)? = null

    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener(MultiTargetClickListener(this, 15))
    }
}
