package com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config

/** The versions of the feature card feeds (compositions, teams, translations), appended to their URLs. */
data class ApiVersions(
    val compVersion: Int?,
    val teamVersion: Int?,
    val transVersion: Int?
)
