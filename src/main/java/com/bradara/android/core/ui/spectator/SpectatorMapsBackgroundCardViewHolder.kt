/*
 * Recycler view holder that builds a maps background card in code and forwards bind and unbind
 * calls to it unchanged.
 */
package com.bradara.android.core.ui.spectator

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.component.ui.spectator.backgroundcard.SpectatorMapsBackgroundCardViewModel

class SpectatorMapsBackgroundCardViewHolder(private val view: SpectatorMapsBackgroundCardView) : RecyclerView.ViewHolder(view) {

    fun bind(item: SpectatorMapsBackgroundCardViewModel) {
        view.bind(item)
    }

    fun unbind() {
        view.unbind()
    }

    companion object {
        /**
         * The card is created with only the parent's context and is not attached to the parent
         * here, so sizing comes from the layout params the card's constructor sets.
         */
        fun create(parent: ViewGroup): SpectatorMapsBackgroundCardViewHolder {
            val view = SpectatorMapsBackgroundCardView(parent.context)
            return SpectatorMapsBackgroundCardViewHolder(view)
        }
    }
}
