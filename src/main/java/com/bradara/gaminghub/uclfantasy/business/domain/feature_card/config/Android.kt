package com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config

/** One Android slide of the feature cards' tutorial carousel. */
data class Android(
    val heading: String?,
    val imgVersion: String?,
    val linkText: String?,
    val showLink: Boolean?,
    val subHeading1: String?,
    val subHeading2: String?,
    val uri: String?
)
