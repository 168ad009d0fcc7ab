/*
 * Immutable snapshot of what the fan pass preview screen renders: benefit lists, localized texts,
 * user name, wallet and QR data, and availability flags. Changes are made by copying it with new
 * values.
 */
package com.bradara.feature.fanpass.preview

import com.bradara.feature.fanpass.ui.models.BenefitRowUiModel
import com.bradara.feature.fanpass.ui.models.ScreenTranslations

data class FanPassPreviewScreenState(
    val competitionId: String?,
    val userBenefits: List<BenefitRowUiModel>,
    val extraBenefits: List<BenefitRowUiModel>,
    val screenTranslations: ScreenTranslations?,
    val payApiAvailable: Boolean,
    val isFanPassAvailable: Boolean,
    val fanPassNotReadyYetMessage: String,
    val userName: String?,
    val qrPayload: String?,
    val walletUrl: String?,
    val badgeTitle: String,
)
