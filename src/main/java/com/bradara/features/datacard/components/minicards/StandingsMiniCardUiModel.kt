/*
 * Holds a standings card's title, its ordered teams and its tap action.
 */
package com.bradara.features.datacard.components.minicards

data class StandingsMiniCardUiModel(
    val title: String,
    val teams: List<StandingsMiniTeamUiModel>,
    override val onClick: () -> Unit,
) : MiniCardUiModel(onClick = onClick)
