/*
 * Holds a SpectatorSimpleCardView for a RecyclerView and forwards bind and unbind to it. unbind
 * lets the card's image loader clean up the background view.
 */
package com.bradara.android.core.component.ui.spectator.simplecard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SpectatorSimpleCardViewHolder
constructor(private val view: SpectatorSimpleCardView) : RecyclerView.ViewHolder(view) {

    fun bind(item: SpectatorSimpleCardViewModel) {
        view.bind(item)
    }

    fun unbind() {
        view.unbind()
    }

    companion object {
        fun create(parent: ViewGroup) =
            SpectatorSimpleCardViewHolder(view = SpectatorSimpleCardView(context = parent.context))
    }
}
