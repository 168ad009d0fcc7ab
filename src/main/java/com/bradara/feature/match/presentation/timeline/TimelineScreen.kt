/*
 * Renders a match timeline from a view model's UI state, showing a loader, an error view or the
 * event list for the loading, success and error states. The list composable shows an optional live
 * header, then puts each event in a type-specific component inside an animated container, with
 * timeline dots between events. A map of shown events, kept for the life of the list, and a
 * per-list flag decide whether an event enters with a fade and vertical expand or appears at once.
 * The flag is what keeps the first batch of events from animating.
 */
package com.bradara.feature.match.presentation.timeline

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.timeline.components.ExtraTimeEventComponent
import com.bradara.feature.match.ui.timeline.components.LiveEventComponent
import com.bradara.feature.match.ui.timeline.components.MatchStartEventComponent
import com.bradara.feature.match.ui.timeline.components.PenaltyEventComponent
import com.bradara.feature.match.ui.timeline.components.RegularEventComponent
import com.bradara.feature.match.ui.timeline.components.TimeEventComponent
import com.bradara.feature.match.ui.timeline.components.TimelineDot
import com.bradara.feature.match.ui.timeline.models.EventUiModel
import com.bradara.feature.match.ui.timeline.models.ExtraTimeEventUiModel
import com.bradara.feature.match.ui.timeline.models.MatchStartEventUiModel
import com.bradara.feature.match.ui.timeline.models.PenaltyEventUiModel
import com.bradara.feature.match.ui.timeline.models.RegularEventUiModel
import com.bradara.feature.match.ui.timeline.models.TimeEventUiModel
import com.bradara.uel.R

@Composable
fun TimelineScreen(
    viewModel: TimelineScreenViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle, so state updates stop while the screen is below the
    // started state and resume afterwards.
    val matchUiState by viewModel.uiState.collectAsStateWithLifecycle()
    val configuration = LocalConfiguration.current
    ProvideUefaTheme(theme = viewModel.theme) {
        // The height cap is the screen height in dp from the current configuration, so the box
        // never grows taller than one screen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = configuration.screenHeightDp.dp)
                .background(UefaTheme.colors.background.primary),
        ) {
            when (matchUiState) {
                is UIState.Loading -> LoadingProgress(modifier = Modifier.padding(top = UefaTheme.sizes.spacing.large))
                is UIState.Success -> {
                    // A delegated property cannot be smart cast, so the value is cast explicitly;
                    // filterIsInstance then drops any entry that is not an EventUiModel before it
                    // reaches Content.
                    val data = (matchUiState as UIState.Success<TimelineUiState>).data
                    Content(
                        events = data.events.filterIsInstance<EventUiModel>(),
                        isLive = data.isLive,
                        onClick = viewModel::onPlayerNameClicked,
                    )
                }
                is UIState.Error -> AppErrorComponent(
                    data = AppErrorData(
                        title = ComposeStringBuilder(R.string.something_went_wrong_error_message),
                    ),
                )
                else -> {}
            }
        }
    }
}

@Composable
fun Content(
    events: List<EventUiModel>,
    isLive: Boolean,
    onClick: (String) -> Unit,
) {
    // Because it is keyed on Unit, the map survives changes to events, so an event already marked
    // visible stays visible and does not animate again when a new list arrives.
    val visibleItems = remember(Unit) { SnapshotStateMap<EventUiModel, Boolean>() }
    // Because it is keyed on events, a new false flag is made whenever a list arrives that is not
    // equal to the previous one.
    val setAnimationsComplete = remember(events) { mutableStateOf(false) }
    // This effect runs only once for this composable. It and the per-event effects launch after
    // the first composition, this one first, so the initial events become visible with the flag
    // already true and show without animation. A flag recreated for a later list is never set, so
    // events added then use the fade and expand.
    LaunchedEffect(Unit) {
        setAnimationsComplete.value = true
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The live header ends in its own dot, which links it to the first event.
        if (isLive) {
            Spacer(
                modifier = Modifier
                    .size(size = UefaTheme.sizes.spacing.medium),
            )
            LiveEventComponent()
            TimelineDot()
        }
        // An event's effect marks it visible only after it has been composed once while hidden,
        // which gives AnimatedVisibility a change from false to true to animate.
        events.forEachIndexed { index, event ->
            LaunchedEffect(event) {
                visibleItems[event] = true
            }
            // Keying by the event keeps each item's animation state tied to that event when other
            // events are inserted before it.
            key(event) {
                AnimatedVisibility(
                    visible = visibleItems[event] == true,
                    modifier = if (setAnimationsComplete.value) Modifier else Modifier.animateContentSize(),
                    enter = if (setAnimationsComplete.value) {
                        EnterTransition.None
                    } else {
                        fadeIn(
                            animationSpec = tween(1000, 100, easing),
                            initialAlpha = 0f,
                        ) + expandVertically(animationSpec = tween(800, 100, easing))
                    },
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        when (event) {
                            is RegularEventUiModel -> RegularEventComponent(
                                model = event,
                                onPlayerNameClicked = onClick,
                            )
                            is ExtraTimeEventUiModel -> ExtraTimeEventComponent(
                                model = event,
                            )
                            is TimeEventUiModel -> TimeEventComponent(
                                model = event,
                            )
                            is MatchStartEventUiModel -> MatchStartEventComponent()
                            is PenaltyEventUiModel -> PenaltyEventComponent(
                                model = event,
                                onPlayerNameClicked = onClick,
                            )
                            else -> {}
                        }
                        // Dots go only between events, so a list of three gets two dots and ends
                        // with a spacer instead.
                        if (index != events.lastIndex) {
                            TimelineDot()
                        } else {
                            Spacer(
                                modifier = Modifier
                                    .size(size = UefaTheme.sizes.spacing.medium),
                            )
                        }
                    }
                }
            }
        }
    }
}
