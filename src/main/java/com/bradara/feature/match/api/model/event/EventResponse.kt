/*
 * Describes one match event: id, matchId and type are required, while phase, subType, score, time,
 * both actors, added injury minutes and VAR info may be null.
 */
package com.bradara.feature.match.api.model.event

import com.squareup.moshi.JsonClass
import com.bradara.feature.match.api.model.Phase

@JsonClass(generateAdapter = true)
data class EventResponse(
    /** id */
    val id: String,
    /** matchId */
    val matchId: String,
    /** phase */
    val phase: Phase?,
    /** type */
    val type: EventType,
    /** subType */
    val subType: EventSubType?,
    /** totalScore */
    val totalScore: TotalScore?,
    /** time */
    val time: EventTime?,
    /** primaryActor */
    val primaryActor: EventActor?,
    /** secondaryActor */
    val secondaryActor: EventActor?,
    /** injuryTimeMinutesAdded */
    val injuryTimeMinutesAdded: Int?,
    /** varInfo */
    val varInfo: VarInfo?
)
