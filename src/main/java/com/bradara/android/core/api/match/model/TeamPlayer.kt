/*
 * Pairs a Player with its Team for Moshi-generated JSON.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TeamPlayer(
        val player: Player,
        val team: Team
)
