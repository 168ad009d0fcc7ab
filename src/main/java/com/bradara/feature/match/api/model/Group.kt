package com.bradara.feature.match.api.model

import com.bradara.android.core.api.match.model.League
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.match.model.Group.Translations as GroupTranslations

/**
 * A group of a competition round as the match and standings APIs send it. phase and seasonYear
 * are sent only by some endpoints.
 */
@JsonClass(generateAdapter = true)
data class Group(
    val id: String,
    val competitionId: String,
    val roundId: String,
    val league: League?,
    val translations: GroupTranslations,
    val phase: Phase?,
    val seasonYear: String?,
) {
    /**
     * Phase of the competition the group belongs to.
     */
    enum class Phase {
        PREQUALIFYING,
        QUALIFYING,
        TOURNAMENT,
    }
}
