/*
 * Immutable state for the pass-type registration step: the offered passes and access codes, the
 * initially selected pass, and flags for access-code errors, enabling continue, moving on,
 * auto-filling a code and showing a tooltip.
 */
package com.bradara.feature.hospitality.presentation.screen.registration.passtype

import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel
import com.bradara.feature.hospitality.presentation.screen.registration.model.HospitalityAccessCodeDataModel

data class HospitalityPassTypeScreenStateModel(
    val passes: List<HospitalityUserDataModel.HospitalityPassDataType>,
    val initiallySelectedPassType: HospitalityUserDataModel.HospitalityPassDataType?,
    val accessCodes: List<HospitalityAccessCodeDataModel>,
    val isInitiallySelected: Boolean,
    val isAccessCodeError: Boolean,
    val isContinueEnabled: Boolean,
    val moveNext: Boolean,
    val autoFillAccessCode: HospitalityAccessCodeDataModel?,
    val displayToolTip: Boolean,
)
