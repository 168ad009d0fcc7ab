/*
 * One leaderboard row. The snake_case property names match the JSON keys directly, and the venue
 * and team fields are optional.
 */
package com.bradara.uclmoreorless.api.model

data class Leaderboard(
    val id: Int,
    val user_uuid: String,
    val username: String,
    val points: Int,
    val position: Int,
    val venue: String? = null,
    val away_team: String? = null,
    val home_team: String? = null,
)
