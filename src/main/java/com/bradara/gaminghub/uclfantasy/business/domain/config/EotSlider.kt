package com.bradara.gaminghub.uclfantasy.business.domain.config

import java.io.Serializable

/** One slide of the end-of-tournament promotion. */
data class EotSlider(
    val sliderHeading: String,
    val sliderDescription: String,
    val uri: String,
    val imgVersion: String?
) : Serializable
