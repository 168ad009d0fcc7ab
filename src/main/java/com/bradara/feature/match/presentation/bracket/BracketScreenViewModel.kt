/*
 * Loads a competition's bracket and keeps the screen state current as it changes. On creation, an
 * IO coroutine reads the competition id, takes the season from the bracket tab in remote settings,
 * fetches the bracket, then subscribes to updates. The first result and each pushed update go
 * through onBracketUpdated, which adds the sponsor config and emits a copy of the current state.
 */
package com.bradara.feature.match.presentation.bracket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.android.core.ui.matchesScreen.data.LoadingState
import com.bradara.feature.match.ui.match.data.MatchesTab
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BracketScreenViewModel @Inject constructor(
    private val competitionSwitcher: CompetitionSwitcher,
    private val sponsorsService: SponsorsService,
    private val bracketService: BracketService,
    private val rsRepository: RSRepository,
) : ViewModel() {
    /**
     * Starts in LOADING with no bracket data or sponsor config yet.
     */
    internal val mutableState = MutableStateFlow(BracketScreenState(0, null, null, LoadingState.LOADING))

    val state: StateFlow<BracketScreenState> = mutableState

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val comp = competitionSwitcher.getCompetition().competitionId
            val tabs =
                rsRepository.getContentByType2(CoreContent.Type.MATCHES_DRAWS, comp)
            // Falls back to the current season when no bracket tab is configured
            val seasonYear =
                tabs?.tabs?.firstOrNull { it.type == RsTab.BRACKET }?.seasonYear ?: "current"

            val bracketData = bracketService.getBracket(
                competitionId = comp,
                season = seasonYear
            )

            // The join makes the first fetch's state land before the subscription starts, so a
            // pushed update cannot be overwritten by it.
            viewModelScope.launch {
                onBracketUpdated(bracketData)
            }.join()

            bracketService.subscribeToBracketUpdates { newBracketData ->
                viewModelScope.launch {
                    onBracketUpdated(newBracketData)
                }
            }
        }
    }

    private suspend fun onBracketUpdated(bracketData: BracketViewUiModel?) {
        // The sponsor is fetched again on every update; valueOf throws if the tag string matches
        // no Sponsor.Tag constant.
        val sponsor = sponsorsService.getSponsor(Sponsor.Tag.valueOf(MatchesTab.BRACKET.sponsorTag))
        // A null bracket marks FAILED; any other value marks IDLE.
        mutableState.emit(
            state.value.copy(
                bracketData = bracketData,
                sponsorConfig = sponsor?.config,
                loadingState = if (bracketData == null) LoadingState.FAILED else LoadingState.IDLE
            )
        )
    }
}
