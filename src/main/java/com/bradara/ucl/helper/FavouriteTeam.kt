/*
 * Serializable record of a team's id and display name.
 */
package com.bradara.ucl.helper

import kotlinx.serialization.Serializable

@Serializable
data class FavouriteTeam(
    val id: String,
    val name: String
)
