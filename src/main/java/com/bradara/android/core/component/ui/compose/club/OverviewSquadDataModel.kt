/*
 * Holds a club squad for display: optional starter and substitute player lists plus an optional
 * coach.
 */
package com.bradara.android.core.component.ui.compose.club

class OverviewSquadDataModel(
    val players: List<Player>?,
    val substitutes: List<Player>?,
    val coach: Coach?
) {
    /**
     * Only id, position name and name are required; number, country and image may be null.
     */
    data class Player(
        val jerseyNumber: Int?,
        val id: String,
        val fieldPositionName: String,
        val countryName: String?,
        val countryCode: String?,
        val imageUrl: String?,
        val name: String
    )
    data class Coach(
        val name: String,
        val imageUrl: String?,
        val role: String,
    )
}
