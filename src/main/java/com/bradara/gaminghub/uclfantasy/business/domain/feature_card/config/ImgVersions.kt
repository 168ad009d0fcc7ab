package com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config

/** Image version stamps of the feature cards, appended to image URLs so changed images are fetched again. */
data class ImgVersions(
    val players: String?
)
