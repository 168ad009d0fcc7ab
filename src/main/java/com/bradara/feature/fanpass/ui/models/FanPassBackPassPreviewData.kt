package com.bradara.feature.fanpass.ui.models

/**
 * Data for the back of the pass: the titles of its benefits; qrPayload may be null.
 */
data class FanPassBackPassPreviewData(
    val backOfPassBenefitsList: List<String>,
    val qrPayload: String?,
)
