/*
 * Sealed standings hub screen state whose Success case carries the all-standings data model.
 */
package com.bradara.feature.standings.presentation.all.model

import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel

sealed class StandingsHubScreenUIState {
    data class Success(
        val dataModel: AllStandingsDataModel
    ) : StandingsHubScreenUIState()
}
