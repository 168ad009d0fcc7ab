/*
 * Holds the title and both team blocks a head-to-head mini card shows.
 */
package com.bradara.features.datacard.components.minicards

data class H2HMiniCardUiModel(
    val title: String,
    val homeTeam: H2HTeamUiModel,
    val awayTeam: H2HTeamUiModel,
    override val onClick: () -> Unit,
): MiniCardUiModel(onClick)
