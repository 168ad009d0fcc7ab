package com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config

/** The feature cards' tutorial carousel: its Android slides. */
data class TutorialCarousel(
    val android: List<Android>?
)
