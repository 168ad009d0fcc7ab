package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card

import android.util.TypedValue
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemTeamViewPlayerViewBinding

private const val FEATURE_CARD_PLAYER_TEXT_SP = 10f

/** Sets the smaller text of player boxes shown on cards rather than on the pitch. */
fun applyFeatureCardTextSize(binding: UclfantasyItemTeamViewPlayerViewBinding) {
    binding.txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, FEATURE_CARD_PLAYER_TEXT_SP)
    binding.txtSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, FEATURE_CARD_PLAYER_TEXT_SP)
}
