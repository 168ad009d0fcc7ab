package com.bradara.android.core.component.ui.card.matchgroup.viewmodels

import com.bradara.features.datacard.components.HeadToHeadViewModel
import com.bradara.uel.R

/**
 *
 * Mini View model for head to head mini card.
 * @property headToHeadViewModel the [HeadToHeadViewModel].
 * @property clickListener the click listener of the card.
 * @property cardBackgroundColor the color resource of the card background.
 * */
data class HeadToHeadMiniCardViewModel(
    val headToHeadViewModel: HeadToHeadViewModel,
    val clickListener: () -> Unit,
    val cardBackgroundColor: Int = R.color.brand_card_background_light
)
