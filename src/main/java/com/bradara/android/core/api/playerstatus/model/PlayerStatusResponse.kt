/*
 * Wraps the list of player status entries returned for one team.
 */
package com.bradara.android.core.api.playerstatus.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerStatusResponse(
    val players: List<StatusPlayerTeaser>
)
