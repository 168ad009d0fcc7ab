/*
 * Recycler view holder for the phone numbers card. It constructs the card from the parent's
 * context in create and passes bind and unbind straight through to the card view.
 */
package com.bradara.android.core.ui.spectator

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.component.ui.card.phonenumber.SpectatorPhoneNumbersCardView
import com.bradara.android.core.component.ui.card.phonenumber.SpectatorPhoneNumbersCardViewModel

class SpectatorPhoneNumbersCardCardViewHolder(private val view: SpectatorPhoneNumbersCardView) : RecyclerView.ViewHolder(view) {

    fun bind(item: SpectatorPhoneNumbersCardViewModel) {
        view.bind(item)
    }

    fun unbind() {
        view.unbind()
    }

    companion object {
        fun create(parent: ViewGroup): SpectatorPhoneNumbersCardCardViewHolder {
            val view = SpectatorPhoneNumbersCardView(parent.context)
            return SpectatorPhoneNumbersCardCardViewHolder(view)
        }
    }
}
