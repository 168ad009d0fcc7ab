/*
 * Represents a side with no known team, so the base type receives a null country.
 */
package com.bradara.android.core.component.ui.compose.match.data

data class UnknownTeamData(
    override val isHomeTeam: Boolean,
    override val title: String
) : BaseMatchUnitTeamData(isHomeTeam, title, null)
