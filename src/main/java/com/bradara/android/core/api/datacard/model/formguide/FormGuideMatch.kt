/*
 * Holds one past match for the form guide: its id, both teams, the kick-off time, the full score
 * and the competition. Moshi generates an adapter for each nested class, and every field is
 * non-null.
 */
package com.bradara.android.core.api.datacard.model.formguide

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.match.model.Competition
import java.util.Date

@JsonClass(generateAdapter = true)
data class FormGuideMatch(
    val id: String,
    val homeTeam: FormGuideTeam,
    val awayTeam: FormGuideTeam,
    val kickOffTime: KickOffTime,
    val score: Score,
    val competition: Competition
) {
    /**
     * Moshi has no built-in Date adapter, so the Moshi instance that parses this needs one
     * registered.
     */
    @JsonClass(generateAdapter = true)
    data class KickOffTime(
        val date: Date
    )

    @JsonClass(generateAdapter = true)
    data class Score(
        val total: ScoreGroup
    ) {
        /**
         * Home and away goals sit under the "total" key, for example
         * {"total":{"home":2,"away":1}}. A missing or null Int fails parsing.
         */
        @JsonClass(generateAdapter = true)
        data class ScoreGroup(
            val home: Int,
            val away: Int
        )
    }
}
