/*
 * Adapts a sponsor model to the spinner item contract: the title becomes the label, and the hint
 * label is shown only for sponsors that can have guests.
 */
package com.bradara.ucl.ui.hospitality.login

import com.bradara.ucl.data.hospitality.model.HospitalitySponsorDataModel

data class SponsorSpinnerItem(
        private val sponsor: HospitalitySponsorDataModel
) : HospitalityBaseSpinnerAdapter.SpinnerItem<HospitalitySponsorDataModel> {

    override var isSelected: Boolean = false
    override val payload: HospitalitySponsorDataModel
        get() = sponsor
    override val displayText: String
        get() = sponsor.title
    override val displayHint: Boolean
        get() = sponsor.canHaveGuests
}
