package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config

/** The how-to-score tables as the config feed holds them. */
data class HowToScoreE(
    val section1: List<Section1E>?,
    val section2: List<Section2E>?
)

data class Section1E(
    val text: String,
    val gk: String,
    val def: String,
    val mid: String,
    val fwd: String
)

data class Section2E(
    val text: String,
    val pts: String,
    val ptsText: String
)
