package com.bradara.gaminghub.uclfantasy.business.domain.overview

/**
 * UI model for the EOT Promo-Slider tile.
 */
data class EotSliderUiModel(
    val title: String,
    val desc: String,
    val imageUrl: String,
)
