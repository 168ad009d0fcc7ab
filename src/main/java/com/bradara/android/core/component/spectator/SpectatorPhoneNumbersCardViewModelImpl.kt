/*
 * Holds a card title and a list of phone number rows as a phone numbers card view model, and hands
 * them back through the interface's accessor methods.
 */
package com.bradara.android.core.component.spectator

import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.component.ui.card.phonenumber.SpectatorPhoneNumbersCardViewModel
import com.bradara.android.core.component.ui.card.phonenumber.row.PhoneNumberRowViewModel
import com.bradara.android.core.component.ui.card.title.CardTitleViewModel
import com.bradara.android.core.component.ui.card.title.CardTitleViewModelImpl

@StabilityInferred(parameters = 0)
internal data class SpectatorPhoneNumbersCardViewModelImpl(
    val cardTitle: CardTitleViewModel,
    val contacts: List<PhoneNumberRowViewModel>,
) : SpectatorPhoneNumbersCardViewModel {

    override fun cardTitle(): CardTitleViewModel = cardTitle

    override fun contacts(): List<PhoneNumberRowViewModel> =
        contacts

    companion object {
        fun create(
            title: String,
            events: List<PhoneNumberRowViewModel>
        ): SpectatorPhoneNumbersCardViewModel? {
            // The second argument is always true here, while the schedule card passes false.
            val cardTitle = CardTitleViewModelImpl(title, true)
            // An empty row list yields null, so callers get no card rather than one that shows
            // only a title.
            return if (events.isNotEmpty()) {
                SpectatorPhoneNumbersCardViewModelImpl(cardTitle, events)
            } else null
        }
    }
}
