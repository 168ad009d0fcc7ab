package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint

/** A recommendation of the player list as the config feed holds it. */
data class RecommendationEntity(
    val id: String
)
