/*
 * Sealed base for one team's display data: home flag, title and optional country.
 */
package com.bradara.android.core.component.ui.compose.match.data

sealed class BaseMatchUnitTeamData(
    open val isHomeTeam: Boolean,
    open val title: String,
    open val country: String?
)
