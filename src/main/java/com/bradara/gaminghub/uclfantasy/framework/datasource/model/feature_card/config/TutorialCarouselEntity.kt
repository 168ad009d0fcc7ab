package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feature_card.config

/** The feature cards' tutorial carousel as the config feed holds it. */
data class TutorialCarouselEntity(
    val android: List<AndroidEntity>?
)
