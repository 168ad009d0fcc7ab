/*
 * Holds the person and team behind a match event; either may be absent, and Moshi generates the
 * JSON adapter.
 */
package com.bradara.feature.match.api.model.event

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.api.competition.models.Team

@JsonClass(generateAdapter = true)
data class EventActor(
    /** person */
    val person: Player?,
    /** team */
    val team: Team?
)
