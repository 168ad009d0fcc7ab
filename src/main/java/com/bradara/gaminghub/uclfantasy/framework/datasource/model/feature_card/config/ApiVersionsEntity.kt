package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feature_card.config

/** The versions of the feature card feeds (compositions, teams, translations), appended to their URLs. As the feature card config feed holds it. */
data class ApiVersionsEntity(
    val compVersion: Int?,
    val teamVersion: Int?,
    val transVersion: Int?
)
