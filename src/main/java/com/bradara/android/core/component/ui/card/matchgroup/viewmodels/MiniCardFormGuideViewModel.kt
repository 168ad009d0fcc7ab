package com.bradara.android.core.component.ui.card.matchgroup.viewmodels

import com.bradara.android.core.component.ui.formguide.MatchFormGuideViewModel
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel
import com.bradara.uel.R

/**
 *
 * Mini View model for MatchFormGuide.
 *
 * @property formGuideModel the [MatchFormGuideModel].
 * @property formGuideViewModel the [MatchFormGuideViewModel] the mini card view shows.
 * @property onClickListener the onClickListener.
 * @property cardBackgroundColor the color resource of the card background.
 * */
data class MiniCardFormGuideViewModel(
    val formGuideModel: MatchFormGuideModel,
    val formGuideViewModel: MatchFormGuideViewModel,
    val onClickListener: ()->Unit,
    val cardBackgroundColor: Int = R.color.brand_card_background_light
)
