/*
 * Describes one match event. id, eventDate, matchId and type are non-null, and eventDate is read
 * from and written to the JSON key timestamp.
 */
package com.bradara.android.core.api.match.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.match.model.Phase
import java.util.Date

@JsonClass(generateAdapter = true)
data class EventResponse(
    val id: String,
    @Json(name = "timestamp")
    val eventDate: Date,
    val matchId: String,
    val phase: Phase?,
    val type: EventType,
    val subType: EventSubType?,
    val totalScore: TotalScore?,
    val time: EventTime?,
    val primaryActor: EventActor?,
    val secondaryActor: EventActor?,
)
