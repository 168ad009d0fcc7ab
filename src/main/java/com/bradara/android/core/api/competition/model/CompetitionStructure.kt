/*
 * Moshi-serialised model of a competition with its season, where matchdays and rounds may each be
 * null while competition and season are required.
 */
package com.bradara.android.core.api.competition.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.match.model.Competition
import com.bradara.android.core.api.match.model.MatchDay
import com.bradara.android.core.api.match.model.Round

@JsonClass(generateAdapter = true)
data class CompetitionStructure (

    val competition: Competition,

    val matchdays: kotlin.collections.List<MatchDay>?,

    val rounds: kotlin.collections.List<Round>?,

    val season: Season

)
