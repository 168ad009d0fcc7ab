package com.bradara.android.core.history.ui.component.viewholder.classicgame

import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardView

/**
 * Holds one small video card of a history video carousel; the card view is the item view itself.
 */
class HistoryVideoCarouselCardItemViewHolder(val cardView: SmallVideoCardView) : RecyclerView.ViewHolder(cardView)
