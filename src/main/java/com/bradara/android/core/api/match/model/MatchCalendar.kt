/*
 * Wraps the list of calendar days under a single data key in JSON.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchCalendar(
        val data: List<MatchCalendarDay>
)
