package com.bradara.feature.match.api.model.event

import com.bradara.feature.match.api.model.Phase
import com.squareup.moshi.JsonClass

/**
 * One entry of a match timeline: the event and its type, phase, time and actors; for added time
 * the minutes added.
 */
@JsonClass(generateAdapter = true)
data class TimelineEvent(
    val id: String,
    val phase: Phase?,
    val type: EventResponseType,
    val subType: EventSubType?,
    val time: EventTime?,
    val primaryActor: EventActor?,
    val secondaryActor: EventActor?,
    val injuryTimeMinutesAdded: Int?,
)
