package com.bradara.feature.standings.presentation.all

import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.feature.standings.presentation.all.model.StandingsHubScreenUIState
import kotlinx.coroutines.flow.MutableStateFlow

interface IAllStandingsComposeHubViewModel {
    /**
     * Holds null as well as Success, so screens must handle a null value.
     */
    val uiState: MutableStateFlow<StandingsHubScreenUIState?>
    fun setCompetitionTheme(themeFactory: CompetitionTheme.Factory)
    fun refresh()
}
