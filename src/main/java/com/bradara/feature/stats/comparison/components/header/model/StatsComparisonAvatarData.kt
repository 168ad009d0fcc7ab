/*
 * Models what a stats comparison avatar shows: a team logo marked national or not, a player photo,
 * or plain text. Each case is serializable with kotlinx.serialization, and both image URLs default
 * to null.
 */
package com.bradara.feature.stats.comparison.components.header.model

import kotlinx.serialization.Serializable

@Serializable
sealed class StatsComparisonAvatarData {
    @Serializable
    data class Team(
        val isNational: Boolean,
        val teamLogoUrl: String? = null,
    ) : StatsComparisonAvatarData()

    @Serializable
    data class Player(
        val playerAvatarUrl: String? = null,
    ) : StatsComparisonAvatarData()

    @Serializable
    data class Text(val text: String) : StatsComparisonAvatarData()
}
