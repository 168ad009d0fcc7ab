package com.bradara.feature.playerranking.api.models

import com.bradara.android.core.api.playerranking.models.Badges
import com.bradara.feature.common.datamodels.general.PositionData
import com.squareup.moshi.JsonClass

/**
 * One row of a player ranking: the player (with his team and the competitions he is ranked in)
 * and his rank there. Name maps are keyed by language code.
 */
@JsonClass(generateAdapter = true)
data class PlayerRanking(
    val player: Player,
    val rank: Rank,
) {
    @JsonClass(generateAdapter = true)
    data class Player(
        val playerId: String,
        val nameMap: Map<String, String>? = null,
        val shortNameMap: Map<String, String>? = null,
        val countryTranslations: Map<String, String>? = null,
        val primaryPosition: PositionData.Position? = null,
        val positionNameMap: Map<String, String>? = null,
        val team: Team? = null,
        val contexts: List<Context> = emptyList(),
    )

    /** The team; logoMap is keyed by LogoSize names. */
    @JsonClass(generateAdapter = true)
    data class Team(
        val id: String,
        val code: String? = null,
        val nameMap: Map<String, String>? = null,
        val logoMap: Map<String, String>? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Context(
        val competition: Competition,
        val images: Images? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Competition(
        val id: String,
        val season: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Images(
        val imageUrl: String? = null,
        val fallbackUrl: String? = null,
    )

    /** rankNumber is the place, score the points, change the places moved (positive when risen). */
    @JsonClass(generateAdapter = true)
    data class Rank(
        val rankNumber: Int,
        val score: Double? = null,
        val change: Double? = null,
        val badges: List<Badges> = emptyList(),
        val reason: Reason? = null,
    )

    /** Why the player is ranked where he is: a phrase and the statistics it refers to. */
    @JsonClass(generateAdapter = true)
    data class Reason(
        val phrase: Phrase? = null,
        val rankStatistics: List<RankStatistic> = emptyList(),
    )

    @JsonClass(generateAdapter = true)
    data class Phrase(
        val textMap: Map<String, String>? = null,
    )

    @JsonClass(generateAdapter = true)
    data class RankStatistic(
        val value: String,
        val nameMap: Map<String, String>? = null,
    )
}
