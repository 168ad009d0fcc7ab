/*
 * Wraps a SpectatorBackgroundCardView for a RecyclerView and passes bind and unbind straight
 * through to it.
 */
package com.bradara.android.core.component.ui.spectator.backgroundcard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class SpectatorBackgroundCardViewHolder(
    private val view: SpectatorBackgroundCardView
) : RecyclerView.ViewHolder(view) {

    fun bind(item: SpectatorBackgroundCardViewModel) {
        this.view.bind(item)
    }

    fun unbind() {
        this.view.unbind()
    }

    companion object {
        /**
         * Builds the view from the parent's context without adding it to the parent.
         */
        fun create(parent: ViewGroup): SpectatorBackgroundCardViewHolder = SpectatorBackgroundCardViewHolder(
            SpectatorBackgroundCardView(parent.context)
        )
    }
}
