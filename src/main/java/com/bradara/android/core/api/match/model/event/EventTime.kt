/*
 * Event time, with minute required and injuryMinute and second optional.
 */
package com.bradara.android.core.api.match.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventTime(
    val injuryMinute: Int?,
    val minute: Int,
    val second: Int?,
)
