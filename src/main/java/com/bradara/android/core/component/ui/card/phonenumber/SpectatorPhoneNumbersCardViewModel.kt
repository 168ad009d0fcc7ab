/*
 * Defines what the phone-number card needs: a title model and the ordered contacts to show as
 * rows.
 */
package com.bradara.android.core.component.ui.card.phonenumber

import com.bradara.android.core.component.ui.card.phonenumber.row.PhoneNumberRowViewModel
import com.bradara.android.core.component.ui.card.title.CardTitleViewModel

interface SpectatorPhoneNumbersCardViewModel {
    fun cardTitle(): CardTitleViewModel
    fun contacts(): List<PhoneNumberRowViewModel>
}
