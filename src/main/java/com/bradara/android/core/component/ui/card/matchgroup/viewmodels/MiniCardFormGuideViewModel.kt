package com.bradara.android.core.component.ui.card.matchgroup.viewmodels

import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel
import com.bradara.uel.R

/**
 *
 * Mini View model for MatchFormGuide.
 *
 * @property formGuideModel the [MatchFormGuideModel].
 * @property onClickListener the onClickListener.
 * @property cardBackgroundColor the color resource of the card background.
 * */
data class MiniCardFormGuideViewModel(
    val formGuideModel: MatchFormGuideModel,
    val onClickListener: ()->Unit,
    val cardBackgroundColor: Int = R.color.brand_card_background_light
)
