/*
 * Builds the home feed's lazy list content, turning each card in the UI state into one list item.
 * The first item also places the spectator card and targeted message section above its card. The
 * callbacks given to that section send tracking events through the view model's tracking objects.
 * They then navigate through its openers service, or hand a skip to the view model in its own
 * coroutine scope.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.foundation.layout.Column
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.spectatorcard.SpectatorCardModel
import com.bradara.android.core.component.ui.compose.targetedmessage.TargetedMessageModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.eventcompanion.EventCompanionArgs
import com.bradara.feature.eventcompanion.OnBoardingArgs
import com.bradara.feature.podcast.presentation.AudioShowViewModel

/**
 * Implementing Function1<LazyListScope, Unit> gives this class the same type as a LazyListScope.()
 * -> Unit content lambda, so an instance can be passed wherever one is expected.
 */
internal class ContentLazyColumnBlock(
    private val uiState: HomeFeedUiState,
    private val viewModel: HomeFeedV2ViewModel,
    private val audioViewModel: AudioShowViewModel,
    private val state: State<Boolean?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // When cards is empty, no items are emitted, so the spectator section is not shown either,
        // because it only rides on index 0.
        scope.itemsIndexed(uiState.cards) { index, card ->
            if (index == 0) {
                // The first card is preceded by the spectator card / targeted message section.
                Column {
                    SpectatorCardsSection(
                        Modifier.padding(horizontal = UefaTheme.dimensions.padding.horizontal),
                        state,
                        { ecCompetitionId: String, isOnboarded: Boolean, model: SpectatorCardModel ->
                            viewModel.cardsTracking.spectatorCardTrackingModel(ecCompetitionId, model)?.let {
                                // A click is only tracked when a tracking model comes back
                                // non-null, but navigation below still runs either way.
                                CardTracker.trackClick(it)
                            }
                            val openers = viewModel.cardsOpenersService
                            // Onboarded users open the event companion for the competition and the
                            // card's match. Others are sent to onboarding for that competition
                            // instead.
                            if (isOnboarded) {
                                openers.navigator.navigateToEventCompanion(
                                    EventCompanionArgs(ecCompetitionId, matchId = model.matchId)
                                )
                            } else {
                                openers.navigator.navigateToOnBoarding(OnBoardingArgs(ecCompetitionId))
                            }
                        },
                        { data: TargetedMessageModel ->
                            viewModel.viewModelScope.launch { viewModel.onTargetCardSkipClicked() }
                        },
                        { data: TargetedMessageModel ->
                            viewModel.cardsTracking.spectatorCardTracking.trackTargetedMessage(data.id, "start onboarding")
                            // The targeted message is tracked before navigating, so the event is
                            // recorded even if navigation leaves the screen.
                            viewModel.cardsOpenersService.navigator.navigateToOnBoarding(OnBoardingArgs(data.competitionId))
                        },
                    )
                    Card(card, viewModel, audioViewModel)
                }
            } else {
                Card(card, viewModel, audioViewModel)
            }
        }
    }
}
