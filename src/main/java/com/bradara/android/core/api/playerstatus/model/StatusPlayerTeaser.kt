package com.bradara.android.core.api.playerstatus.model

import com.squareup.moshi.JsonClass

/**
 * One player of a team's status list with his injury or suspension status; both are required.
 */
@JsonClass(generateAdapter = true)
data class StatusPlayerTeaser(
    val player: InjuredPlayer,
    val status: InjuryAndSuspensionStatus
)
