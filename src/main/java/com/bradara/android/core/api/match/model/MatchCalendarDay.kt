/*
 * One calendar entry: a date and how many matches fall on it.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class MatchCalendarDay(
        val date: Date,
        val numberOfMatches: Int
)
