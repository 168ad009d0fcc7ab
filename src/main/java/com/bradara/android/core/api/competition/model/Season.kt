/*
 * Holds one season of a competition, linked by competitionId, with string dates and a status.
 * Moshi generates its JSON adapter.
 */
package com.bradara.android.core.api.competition.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Season(
    val seasonYear: String,
    val status: Status,
    val endDate: String,
    val startDate: String,
    val competitionId: Int,
    val name: String,
    val shortName: String,
    val id: Int,
) {
    enum class Status {
        UNKNOWN,
        ACTIVE,
        INACTIVE,
        FUTURE,
    }
}
