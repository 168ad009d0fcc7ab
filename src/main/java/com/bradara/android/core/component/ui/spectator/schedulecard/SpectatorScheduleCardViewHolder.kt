/*
 * Wraps a SpectatorScheduleCardView as a RecyclerView holder and forwards bind and unbind straight
 * to the card.
 */
package com.bradara.android.core.component.ui.spectator.schedulecard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SpectatorScheduleCardViewHolder
constructor(private val view: SpectatorScheduleCardView) :
    RecyclerView.ViewHolder(view) {

    fun bind(item: SpectatorScheduleCardViewModel) {
        view.bind(item)
    }

    fun unbind() {
        view.unbind()
    }

    companion object {
        /**
         * Builds the card from the parent's context only and does not attach it to the parent.
         */
        fun create(parent: ViewGroup) =
            SpectatorScheduleCardViewHolder(
                view =
                    SpectatorScheduleCardView(
                        context = parent.context,
                    )
            )
    }
}
