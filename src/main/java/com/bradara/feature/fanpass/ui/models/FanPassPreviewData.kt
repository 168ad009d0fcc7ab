/*
 * Holds user and extra benefit rows; qrPayload and walletUrl may be null.
 */
package com.bradara.feature.fanpass.ui.models

data class FanPassPreviewData(
    val userBenefits: List<BenefitRowUiModel>,
    val extraBenefits: List<BenefitRowUiModel>,
    val qrPayload: String?,
    val walletUrl: String?,
)
