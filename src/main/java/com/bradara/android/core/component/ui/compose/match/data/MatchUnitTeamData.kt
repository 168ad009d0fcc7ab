/*
 * Describes one side of a match, adding club logo data and a country-code display flag to the
 * shared home, title and country fields.
 */
package com.bradara.android.core.component.ui.compose.match.data

import com.bradara.android.core.component.ui.compose.player.ClubLogoData

data class MatchUnitTeamData(
    override val title: String,
    val clubData: ClubLogoData,
    override val country: String?,
    override val isHomeTeam: Boolean,
    val displayCountryCode: Boolean
) : BaseMatchUnitTeamData(isHomeTeam, title, country)
