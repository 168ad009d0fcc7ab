/*
 * Serializable holder for the followed team names and an optional favourite team, defaulting to an
 * empty list and null.
 */
package com.bradara.ucl.helper

import kotlinx.serialization.Serializable

@Serializable
data class Teams(val followedTeams: List<String> = emptyList(),
                 val favouriteTeam: FavouriteTeam? = null)
