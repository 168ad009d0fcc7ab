package com.bradara.feature.stats.player.api.models

import com.squareup.moshi.JsonClass

/**
 * The squad list a player is registered on (A or B list) and his status on it; both keys are
 * required.
 */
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
