package com.bradara.android.core.ui.club.stats.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bradara.android.core.component.ui.card.title.CardTitleView
import com.bradara.android.core.ui.base.BaseViewHolder

/**
 * The club's form guide card: its title, the compact row and the expanded list, and the arrow that
 * switches between them. ClubFormGuideViewHolder_ViewBinding fills the views; a layout without one
 * of them leaves it null.
 */
class ClubFormGuideViewHolder(itemView: View) : BaseViewHolder(itemView) {

    @JvmField
    var titleView: CardTitleView? = null

    @JvmField
    var normalLayout: ConstraintLayout? = null

    @JvmField
    var expandedLayout: LinearLayout? = null

    @JvmField
    var expandCollapseArrow: ImageView? = null
}
