/*
 * Holds the statistics hub's overview cards and active competition phase as LiveData for the
 * screen to observe. getOverview subscribes to the hub service and publishes its cards.
 * getActivePhase first asks the settings helper inside a coroutine, and loads the season's rounds
 * only when that yields null. Both Rx subscriptions go into one CompositeDisposable, which
 * onCleared disposes so no result is published after the ViewModel is gone.
 */
package com.bradara.android.core.ui.statistics

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.CompetitionPhaseModel
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.rest.service.CompetitionService
import com.bradara.android.core.rest.service.StatisticsHubService
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.card.topPerformance.TopPerformerCardImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class StatisticsHubViewModel @Inject constructor(
    application: Application,
    val settingsHelper: SettingsHelperV2,
) : AndroidViewModel(application) {

    private val disposable = CompositeDisposable()
    /**
     * Set to an empty list when loading fails, so observers see a failure as no cards.
     */
    val overViewData = MutableLiveData<List<TopPerformerCardImpl>>()
    val activePhase = MutableLiveData<CompetitionPhaseModel>()

    fun getOverview(
        phase: CompetitionPhaseModel,
        competitionId: String,
        trackingScreen: ScreenTrackingDefinition? = null,
    ) {
        disposable.add(
            StatisticsHubService.loadHubOverview(
                getApplication(),
                phase,
                competitionId,
                trackingScreen
            )
                    .subscribe { data, throwable ->
                        overViewData.value = if (throwable != null) listOf() else data
                    }
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    fun getActivePhase(
        competitionId: String,
        defaultPhase: CompetitionPhaseModel,
    ) {
        viewModelScope.launch {
            // The let block yields Unit, so the rounds fallback runs only when the settings helper
            // returns null.
            settingsHelper.getActivePhaseForType(CoreContent.Type.STATISTICS, competitionId)?.let {
                activePhase.value = it
            } ?: disposable.add(CompetitionService.loadRounds(
                UefaCoreConfiguration.get().currentSeason,
                competitionId
            ).subscribe { rounds, _ ->
                // Without an active round the "ERROR" phase is looked up; an unknown phase falls back to the default
                activePhase.value = try {
                    // A failed rounds request leaves rounds null, so it takes the same path as
                    // having no active round. valueOf throws for any name that is not a constant,
                    // and the catch turns that into defaultPhase.
                    CompetitionPhaseModel.valueOf(rounds?.map { it.round }
                        ?.firstOrNull { round ->
                            round.active
                        }?.phase?.toString() ?: "ERROR")
                } catch (e: Exception) {
                    defaultPhase
                }
            })
        }
    }
}
