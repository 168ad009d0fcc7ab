/*
 * Feeds a horizontal row of small video cards. The public items list holds the card models. Each
 * new row is the inflated card layout, cast to SmallVideoCardView and wrapped in
 * HistoryVideoCarouselCardItemViewHolder. Binding hands the model at the row's position to that
 * card.
 */
package com.bradara.android.core.history.ui.component.viewholder.classicgame

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardView
import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardViewModel
import com.bradara.uel.R

class HistoryVideoCarouselCardItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changes to this list reach the screen only after the adapter is notified, and this class
     * never notifies itself.
     */
    val items = ArrayList<SmallVideoCardViewModel>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val vh = viewHolder as HistoryVideoCarouselCardItemViewHolder

        val smallVideoCardView = vh.cardView

        items[position].let { model ->
            smallVideoCardView.bind(model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, index: Int): RecyclerView.ViewHolder =
        HistoryVideoCarouselCardItemViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.history_video_carousel_card_item,
                    parent,
                    false
                ) as SmallVideoCardView
        )
}
