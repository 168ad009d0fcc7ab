package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feature_card.config

/** Image version stamps of the feature cards, appended to image URLs so changed images are fetched again. As the feature card config feed holds it. */
data class ImgVersionsEntity(
    val players: String?
)
