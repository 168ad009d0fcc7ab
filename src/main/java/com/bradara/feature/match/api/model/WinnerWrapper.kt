package com.bradara.feature.match.api.model

import com.bradara.feature.common.api.competition.models.Team
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Winner of a match (regular, sent as "match") and, for the second leg of a tie, of the tie on
 * aggregate.
 */
@JsonClass(generateAdapter = true)
data class WinnerWrapper(
    val aggregate: Winner?,
    @Json(name = "match")
    val regular: Winner?,
) {
    @JsonClass(generateAdapter = true)
    data class Winner(
        val reason: Reason,
        val team: Team?,
        val translations: Translations?,
    ) {
        @JsonClass(generateAdapter = true)
        data class Translations(
            val reasonText: Map<String, String>?,
            val reasonTextAbbr: Map<String, String>?,
        )

        /**
         * Why the winner won; penalties and extra time carry short names.
         */
        enum class Reason {
            DRAW,
            WIN_REGULAR,
            WIN_ON_EXTRA,
            WIN_ON_PK,
            WIN_ON_AGGREGATE,
            WIN_ON_AWAY_GOAL,
            WIN_ON_SILVER_GOAL,
            WIN_ON_GOLDEN_GOAL,
            WIN_BY_FORFEIT,
            WIN_ON_TOSS_OF_COIN,
        }
    }
}
