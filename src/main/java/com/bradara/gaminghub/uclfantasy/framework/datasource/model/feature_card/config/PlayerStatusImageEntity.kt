package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feature_card.config

/** The image of a player status as the feature card config feed holds it. */
data class PlayerStatusImageEntity(
    val imageUrl: String?
)
