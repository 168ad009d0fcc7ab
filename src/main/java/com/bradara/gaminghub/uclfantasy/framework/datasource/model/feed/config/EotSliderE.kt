package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config

/** One slide of the end-of-tournament promotion. As the config feed and the config cache hold it. */
data class EotSliderE(
    val sliderHeading: String,
    val sliderDescription: String,
    val uri: String,
    val imgVersion: String?
)
