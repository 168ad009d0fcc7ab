package com.bradara.feature.stats.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.stats.common.models.StatsCarouselItemData
import com.bradara.feature.stats.common.models.StatsTabData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Base ViewModel for all stat screens.
 * Loads stats for a given competition phase and season and exposes the loading state.
 */

abstract class StatsPageViewModel : ViewModel() {

    /**
     * Public and mutable, so code outside this class can also emit. It starts as Loading before
     * loadStats is first called.
     */
    val mutableUiState = MutableStateFlow<UIState<StatsTabData>>(UIState.Loading)

    val uiState: StateFlow<UIState<StatsTabData>> = mutableUiState

    private var loadJob: Job? = null

    fun loadStats(competitionId: String, phase: CompetitionPhaseModel, season: String) {
        // Each call cancels the previous load and starts its own coroutine, so only the latest
        // call emits its Success.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            mutableUiState.emit(UIState.Loading)
            // The fetch runs on the IO dispatcher, and emitting resumes on viewModelScope's
            // dispatcher.
            val stats = withContext(Dispatchers.IO) {
                fetchStats(competitionId, phase, season)
            }
            mutableUiState.emit(
                UIState.Success(
                    StatsTabData(stats, hasExtendedStats(), competitionId, phase, season)
                )
            )
        }
    }

    abstract suspend fun fetchStats(
        competitionId: String,
        phase: CompetitionPhaseModel,
        season: String
    ): List<StatsCarouselItemData>

    /**
     * This is read only after the fetch returns, when the Success state is built.
     */
    abstract fun hasExtendedStats(): Boolean

    companion object
}
