package com.bradara.feature.fanpass.ui.models

/**
 * Data for the back of the pass; qrPayload may be null.
 */
data class FanPassBackPassPreviewData(
    val backOfPassBenefitsList: List<BenefitRowUiModel>,
    val qrPayload: String?,
)
