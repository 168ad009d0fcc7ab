package com.bradara.gaminghub.uclfantasy.business.domain.config

import java.io.Serializable

/** The how-to-score tables: points by position (section 1) and for every player (section 2). */
data class HowToScore(
    val section1: List<Section1>?,
    val section2: List<Section2>?
) : Serializable

/** One scoring action and its points for a goalkeeper, defender, midfielder and forward ("-" when none). */
data class Section1(
    val text: String,
    val gk: String,
    val def: String,
    val mid: String,
    val fwd: String
) : Serializable

/** One scoring action and its points for any player, as a number and as shown. */
data class Section2(
    val text: String,
    val pts: String,
    val ptsText: String
) : Serializable
