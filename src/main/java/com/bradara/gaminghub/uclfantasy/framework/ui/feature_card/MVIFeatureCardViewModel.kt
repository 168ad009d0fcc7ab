/*
 * Turns card events into state and one-shot effects. An init event fetches the config and texts
 * and stores them in uiState, then starts the card load and a poll of the mixed feed once a
 * minute. The card load runs in cardJob and the poll in mixedJob. When the poll sees a new version
 * it busts the endpoints and restarts the card load with forceFetch set, which cancels the earlier
 * load first. Taps leave state alone and go out on effect for the screen to act on.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.uclfantasy.business.EndpointManager
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubAuthManager
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.data.repository.MixedRepository
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import com.bradara.gaminghub.uclfantasy.business.interactor.buster.BustEndpointUseCase
import com.bradara.gaminghub.uclfantasy.business.interactor.common.UseCaseResult
import com.bradara.gaminghub.uclfantasy.business.interactor.feature_card.GetCardConfigAndTranslations
import com.bradara.gaminghub.uclfantasy.business.interactor.feature_card.GetFeatureCardDetails
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import com.bradara.gaminghub.uclfantasy.framework.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The fantasy feature card shown outside the game: loads the card's config and texts, builds the
 * card for the stored user, and builds it again when the card's mixed feed says its data changed.
 * A tap asks the screen to open the game.
 */
@HiltViewModel
class MVIFeatureCardViewModel @Inject constructor(
    private val getCardConfigAndTranslations: GetCardConfigAndTranslations,
    private val getFeatureCardDetails: GetFeatureCardDetails,
    private val preferenceManager: PreferenceManager,
    val track: Track,
    private val bustEndpointUseCase: BustEndpointUseCase,
    private val endpointManager: EndpointManager,
    private val mixedRepository: MixedRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(FeatureCardState())
    val uiState: StateFlow<FeatureCardState> = _uiState.asStateFlow()

    /**
     * No replay and no buffer, so a NavigateToGame emitted while nothing collects is dropped, and
     * emit suspends until every current collector has taken it.
     */
    private val _effect = MutableSharedFlow<FeatureCardEffect>()
    val effect: SharedFlow<FeatureCardEffect> = _effect.asSharedFlow()

    /**
     * Holds at most one card load, since loadFeatureCard cancels the previous job before starting
     * another. An older load can then never overwrite the card from a newer one.
     */
    private var cardJob: Job? = null
    /**
     * Guards startMixedPolling: while this job is active, a repeated init starts no second poll.
     */
    private var mixedJob: Job? = null

    fun setEvent(event: FeatureCardEvent) {
        when (event) {
            // Each InitFeatureCard reads the config and texts again and restarts the card load,
            // but the poll is not doubled.
            FeatureCardEvent.InitFeatureCard -> initFeatureCard()
            is FeatureCardEvent.CardClick -> viewModelScope.launch {
                // Launched because emit is a suspend call.
                _effect.emit(FeatureCardEffect.NavigateToGame(event.card))
            }
        }
    }

    private fun initFeatureCard() {
        viewModelScope.launch {
            // A failure is only logged. State keeps what it held, and neither the card load nor
            // the poll starts.
            when (val result = getCardConfigAndTranslations()) {
                is UseCaseResult.Failure -> Logger.e(TAG, "Card config: ${result.message}")
                is UseCaseResult.Success -> {
                    val config = result.data.config
                    _uiState.update {
                        it.copy(cardConfig = config, translations = result.data.translations)
                    }
                    // The first load does not force a fetch; only a version change seen by the
                    // poll asks for one.
                    loadFeatureCard(config, forceFetch = false)
                    // Started only after a successful config read, because the poll needs the
                    // config to rebuild the card.
                    startMixedPolling(config)
                }
            }
        }
    }

    private fun loadFeatureCard(config: FeatureCardConfig, forceFetch: Boolean) {
        cardJob?.cancel()
        cardJob = viewModelScope.launch {
            // Each Success replaces featureCard, so one call can update the card more than once; a
            // Failure is logged and the shown card stays as it was.
            getFeatureCardDetails(config, forceFetch).collect { result ->
                when (result) {
                    is UseCaseResult.Failure -> Logger.e(TAG, "Card details: ${result.message}")
                    is UseCaseResult.Success -> _uiState.update { it.copy(featureCard = result.data) }
                }
            }
        }
    }

    /**
     * Reads the card's mixed feed every [MIXED_INTERVAL_MILLIS]; when its version differs from the
     * one last read, the endpoints are busted and the card is built again from fresh data.
     */
    private fun startMixedPolling(config: FeatureCardConfig) {
        if (mixedJob?.isActive == true) return
        mixedJob = viewModelScope.launch {
            // Local to the loop, so the first successful read only records the version and nothing
            // is reloaded at start.
            var lastVersion: Int? = null
            while (true) {
                // Waits past Loading for the first settled result; anything other than Success
                // gives null, and that round is skipped with lastVersion unchanged.
                val mixed = (mixedRepository.getMixed(endpointManager.featureCardMixedApiUrl)
                    .first { it !is Resource.Loading } as? Resource.Success)?.data
                if (mixed != null) {
                    // Example: reads give versions 3, 3, 4. The first sets lastVersion to 3, the
                    // second matches, and the third busts all endpoints and reloads with
                    // forceFetch = true before lastVersion becomes 4.
                    if (lastVersion != null && mixed.version != lastVersion) {
                        // The reload is launched only after bustAll returns.
                        bustEndpointUseCase.bustAll()
                        loadFeatureCard(config, forceFetch = true)
                    }
                    lastVersion = mixed.version
                }
                // The wait runs after every round, successful or not; the loop ends only when
                // viewModelScope is cancelled.
                delay(MIXED_INTERVAL_MILLIS)
            }
        }
    }

    /**
     * The host's user signed out while a fantasy user is still stored: the stored user and team
     * are dropped, and the card is built again as for a guest.
     */
    fun clearCacheIfUserIsLoggedOut() {
        viewModelScope.launch {
            // Both checks must hold: a guest with no stored user has nothing to clear, and a
            // signed-in host user keeps their data. first() reads the stored user once.
            if (!FantasyGamingHubAuthManager.isLoggedIn() && preferenceManager.getUser().first() != null) {
                preferenceManager.removeUser()
                preferenceManager.removeUserTeamInfo()
                // The endpoints are busted last, after the stored user and team are gone.
                bustEndpointUseCase.bustAll()
            }
        }
    }

    companion object {
        private const val TAG = "MVIFeatureCardViewModel"
        /**
         * One minute between mixed-feed reads.
         */
        private const val MIXED_INTERVAL_MILLIS = 60_000L
    }
}
