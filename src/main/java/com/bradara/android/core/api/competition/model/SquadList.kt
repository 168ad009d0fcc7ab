/*
 * Describes a squad list by type (A or B) and registration status. Moshi generates its adapter.
 */
package com.bradara.android.core.api.competition.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SquadList(
    val type: Type,
    val status: Status,
) {
    enum class Type {
        A_LIST,
        B_LIST,
    }

    enum class Status {
        EXCLUDED,
        REGISTERED,
    }
}
