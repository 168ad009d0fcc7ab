package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feature_card.config

/** One Android slide of the feature cards' tutorial carousel. As the feature card config feed holds it. */
data class AndroidEntity(
    val heading: String?,
    val imgVersion: String?,
    val linkText: String?,
    val showLink: Boolean?,
    val subHeading1: String?,
    val subHeading2: String?,
    val uri: String?
)
