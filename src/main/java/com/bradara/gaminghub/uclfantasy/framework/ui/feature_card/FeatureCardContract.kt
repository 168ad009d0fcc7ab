package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card

import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import com.bradara.gaminghub.uclfantasy.framework.ui.common.UiEffect
import com.bradara.gaminghub.uclfantasy.framework.ui.common.UiEvent
import com.bradara.gaminghub.uclfantasy.framework.ui.common.UiState

/** What the feature card shows: its config and texts, and the card once it is built. */
data class FeatureCardState(
    val cardConfig: FeatureCardConfig? = null,
    val translations: Map<String, String>? = null,
    val featureCard: FeatureCard? = null
) : UiState

sealed class FeatureCardEvent : UiEvent {
    /** The card came on screen: its config, texts and data are loaded. */
    data object InitFeatureCard : FeatureCardEvent()

    data class CardClick(val card: FeatureCard) : FeatureCardEvent()
}

sealed class FeatureCardEffect : UiEffect {
    data object None : FeatureCardEffect()

    /**
     * Open the game at the place the tapped [card] leads to. Not a data class: each tap is a new
     * value, so a second tap on the same card opens the game again.
     */
    class NavigateToGame(val card: FeatureCard) : FeatureCardEffect()
}
