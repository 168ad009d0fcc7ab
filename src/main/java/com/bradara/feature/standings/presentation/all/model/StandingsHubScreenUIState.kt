package com.bradara.feature.standings.presentation.all.model

/**
 * Success is the only subclass, so an exhaustive when needs just that branch.
 */
sealed class StandingsHubScreenUIState {
    data class Success(
        val dataModel: StandingsHubModel
    ) : StandingsHubScreenUIState()
}
