/*
 * Keeps the home feed's card list current by starting one coroutine per update source in the
 * caller's scope and handing rebuilt lists back through callbacks. Each successful card result
 * restarts draw polling, audio show polling and match selection for that list. The other
 * collectors read the current list through cardsProvider, replace or drop matching cards, and pass
 * the new list to onResult, skipping the update when the provider returns null. The draw polling
 * job is the only state held here, and it is replaced on each restart.
 */
package com.bradara.feature.homefeed.presentation.services

import com.bradara.feature.draw.DrawCardMapper
import com.bradara.feature.draw.api.service.DrawPollingService
import com.bradara.feature.eventcompanion.IEventCompanionSpectatorCardService
import com.bradara.feature.eventcompanion.SpectatorCard
import com.bradara.feature.eventcompanion.TargetedMessageCard
import com.bradara.feature.homefeed.presentation.config.IHomeFeedConfig
import com.bradara.feature.homefeed.ui.models.AudioShowCardUiModel
import com.bradara.feature.homefeed.ui.models.DrawCardUiModel
import com.bradara.feature.homefeed.ui.models.HFAllMatchesCardUiModel
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.SignupCardUiModel
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardComparator
import com.bradara.feature.podcast.presentation.AudioShowPollingService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class HomeFeedSubscribersService(
    private val dispatcher: CoroutineDispatcher,
    private val eventCompanionSpectatorCardService: IEventCompanionSpectatorCardService,
    internal val drawPollingService: DrawPollingService,
    private val homeFeedConfig: IHomeFeedConfig,
    private val audioShowPollingService: AudioShowPollingService,
    private val homeFeedCardsUiService: HomeFeedCardsUiService,
) {
    /**
     * Job from the most recent draw polling start, cancelled before the next start so that a new
     * card list replaces the previous poll instead of running alongside it.
     */
    private var pollingJob: Job? = null

    @Suppress("LongParameterList")
    fun subscribeAll(
        scope: CoroutineScope,
        onCardsResult: (Result<List<HomeFeedCardUiModel>>) -> Unit,
        cardsProvider: () -> List<HomeFeedCardUiModel>?,
        onResult: (List<HomeFeedCardUiModel>) -> Unit,
        onNoCard: () -> Unit,
        onEventCompanionSpectator: (SpectatorCard) -> Unit,
        onEventCompanionTargeted: (TargetedMessageCard) -> Unit,
        onSignupState: (String?) -> Unit,
    ) {
        scope.launch(dispatcher) {
            // collectLatest cancels handling of an older result when a newer one arrives. Every
            // result, failures included, reaches onCardsResult, but the polling restarts below run
            // only for successes.
            homeFeedCardsUiService.cardsFlowView.collectLatest { result ->
                onCardsResult(result)
                if (result.isSuccess) {
                    // Because isSuccess was checked, this is the emitted list; the empty fallback
                    // only satisfies getOrElse.
                    val cards = result.getOrElse { emptyList() }
                    startDrawPollingIfNeeded(scope, cards)
                    startAudioShowPollingIfNeeded(scope, cards)
                    startPollingForUnreadPostCountForMatchCard(scope, cards)
                }
            }
        }

        scope.launch(dispatcher) {
            eventCompanionSpectatorCardService.state.collectLatest { ecCard ->
                // Any card other than a spectator card or a targeted message shows no card.
                when (ecCard) {
                    is SpectatorCard -> onEventCompanionSpectator(ecCard)
                    is TargetedMessageCard -> onEventCompanionTargeted(ecCard)
                    else -> onNoCard()
                }
            }
        }

        scope.launch(dispatcher) {
            // The service instance itself identifies this observer
            drawPollingService.getChannel(this@HomeFeedSubscribersService.toString()).receiveAsFlow()
                .distinctUntilChanged()
                .collect { drawModel ->
                    val cards = cardsProvider() ?: return@collect
                    onResult(
                        cards.map { card ->
                            if (card is DrawCardUiModel && card.drawId == drawModel.drawId) {
                                card.copy(
                                    drawId = drawModel.drawId,
                                    drawCardData = DrawCardMapper.toDrawCardData(drawModel),
                                )
                            } else {
                                card
                            }
                        },
                    )
                }
        }

        scope.launch(dispatcher) {
            homeFeedConfig.feedFlow.collectLatest { unitUiModel ->
                unitUiModel ?: return@collectLatest
                val cards = cardsProvider() ?: return@collectLatest
                onResult(
                    cards.map { card ->
                        if (card is HFMatchCardUiModel && card.unitUiModel.matchId == unitUiModel.matchId) {
                            card.copy(unitUiModel = unitUiModel)
                        } else {
                            card
                        }
                    },
                )
            }
        }

        scope.launch(dispatcher) {
            // A false result removes every audio show card from the list; a true result changes
            // nothing in this collector.
            audioShowPollingService.pollResults.collectLatest { shouldStart ->
                if (!shouldStart) {
                    val updatedCards = cardsProvider()?.filterNot { it is AudioShowCardUiModel }
                        ?: return@collectLatest
                    onResult(updatedCards)
                }
            }
        }

        scope.launch(dispatcher) {
            homeFeedConfig.observeFeed().collectLatest { allMatchesSubscription ->
                val cards = cardsProvider() ?: return@collectLatest
                // Both a null subscription and a subscription without a match unit skip the
                // update.
                val unitUiModel = allMatchesSubscription?.matchUnitUiModel ?: return@collectLatest
                onResult(
                    cards.map { card ->
                        if (card is HFMatchCardUiModel && card.unitUiModel.matchId == unitUiModel.matchId) {
                            card.copy(unitUiModel = unitUiModel)
                        } else {
                            card
                        }
                    },
                )
            }
        }

        scope.launch(dispatcher) {
            homeFeedConfig.subscribeAllMatchesCardUpdates().collectLatest { unitUiModel ->
                val cards = cardsProvider() ?: return@collectLatest
                onResult(
                    cards.map { card ->
                        if (card is HFAllMatchesCardUiModel) {
                            val allMatchesCard = card.allMatchesUiModel
                            // Replace the updated match on every page and keep the page order
                            val pages = allMatchesCard.pages.map { page ->
                                page.copy(
                                    matches = page.matches
                                        .map { if (it.matchId == unitUiModel.matchId) unitUiModel else it }
                                        .sortedWith(AllMatchesCardComparator.getMatchesComparedBy()),
                                )
                            }
                            card.copy(allMatchesUiModel = allMatchesCard.copy(pages = pages))
                        } else {
                            card
                        }
                    },
                )
            }
        }

        scope.launch(dispatcher) {
            // On true, the season id is reported to onSignupState before the signup cards are
            // removed, so the caller sees the signup state even when no list is available; false
            // is ignored.
            homeFeedConfig.fetchConfig().collectLatest { shouldUpdateFeed ->
                if (shouldUpdateFeed) {
                    onSignupState(homeFeedConfig.seasonId)
                    val updatedCards = cardsProvider()?.filterNot { it is SignupCardUiModel }
                        ?: return@collectLatest
                    onResult(updatedCards)
                }
            }
        }
    }

    private fun startDrawPollingIfNeeded(scope: CoroutineScope, drawCards: List<HomeFeedCardUiModel>) {
        scope.launch(dispatcher) {
            // Cancelling first keeps an older poll from continuing to publish ids that are no
            // longer in the list.
            pollingJob?.cancel()
            // The id list can be empty when the feed has no draw cards, and it is still passed to
            // the polling service.
            val drawIds = drawCards.filterIsInstance<DrawCardUiModel>().map { it.drawId }
            pollingJob = drawPollingService.startPollingWithIds(
                ids = drawIds,
                publishBeforePollingPhase = false,
            )
        }
    }

    private fun startAudioShowPollingIfNeeded(scope: CoroutineScope, cards: List<HomeFeedCardUiModel>) {
        scope.launch(dispatcher) {
            // Called even when the list has no audio show cards.
            audioShowPollingService.startPolling()
        }
    }

    private fun startPollingForUnreadPostCountForMatchCard(
        scope: CoroutineScope,
        matchCards: List<HomeFeedCardUiModel>,
    ) {
        scope.launch(dispatcher) {
            val matchCardsToUpdate = matchCards.filterIsInstance<HFMatchCardUiModel>()
                .filter { it.unitUiModel.generalInfo?.isUpcoming == true || it.unitUiModel.generalInfo?.isFinished == true }
            if (matchCardsToUpdate.isNotEmpty()) {
                matchCardsToUpdate.forEach {
                    // Each qualifying match is passed to updateSelection in list order, one call
                    // per card.
                    homeFeedConfig.updateSelection(
                        matchId = it.unitUiModel.matchId,
                        matchCompetitionId = it.unitUiModel.generalInfo!!.matchCompetitionId,
                    )
                }
            } else {
                // When no match card qualifies, the selection is reset instead of updated.
                homeFeedConfig.reset()
            }
        }
    }
}
