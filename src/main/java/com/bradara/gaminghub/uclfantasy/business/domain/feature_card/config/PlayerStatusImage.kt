package com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config

/** The image a player status shows on the feature cards. */
data class PlayerStatusImage(
    val imageUrl: String?
)
