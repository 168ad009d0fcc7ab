package com.bradara.feature.pollgames.screens

import androidx.compose.runtime.State

import com.google.accompanist.pager.PagerState
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.core.tracking.SponsorTrackingHelper
import com.bradara.feature.core.tracking.SwipeTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.pollgames.PollgamesBlueconicActions
import com.bradara.feature.pollgames.buildNomineeTrackingProperties
import com.bradara.feature.pollgames.createPollActionEvent
import com.bradara.feature.pollgames.createPollScreenTracking
import com.bradara.feature.pollgames.states.PollGamesHomeScreenState
import com.bradara.feature.pollgames.ui.VideoPlayState
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.feature.pollgames.vm.PollGamesViewModel

/**
 * Tracks page swipe events for the Polls games screen.
 *
 * Does nothing unless the page is at rest (offset == 0f). Otherwise it handles:
 * 1. Detection of actual page transitions vs. same-page updates
 * 2. Sponsor tracking
 * 3. Global screen tracking
 * 4. Global action tracking
 * 5. Directional swipe tracking (next/previous)
 *
 * @param pageOffsetState Observable state of the current page offset
 * @param viewModel PollGamesViewModel instance for state management
 * @param pagerState Current pager state
 * @param homeState Current home screen state
 */
internal fun trackPageSwipe(
    pageOffsetState: State<Float>,
    viewModel: PollGamesViewModel,
    pagerState: PagerState,
    homeState: PollGamesHomeScreenState
) {
    // Guard: Only track when page is at rest
    if (pageOffsetState.value != 0f) {
        // Any nonzero offset, however small, skips every event below, including the onPageChanged
        // update.
        return
    }

    // Handle page change and video playback
    val currentPageIndex = pagerState.currentPage

    // Update ViewModel state with new page index
    viewModel.onPageChanged(
        currentPageIndex,
        videoPlayState = VideoPlayState.PLAYING
    )

    // Taken from the caller's homeState rather than re-read from viewModel.uiState after
    // onPageChanged.
    val previousPageIndex = homeState.currentPageIndex

    // Extract current and previous pages from UI state
    val currentPage =
        (viewModel.uiState.value as? UIState.Success<PollGamesHomeScreenState>)?.data?.pages?.getOrNull(currentPageIndex)
    // getOrNull returns null for an out-of-range index or a non-Success state, and null pages
    // leave every nested tracking call below unreached.
    val previousPage =
        (viewModel.uiState.value as? UIState.Success<PollGamesHomeScreenState>)?.data?.pages?.getOrNull(previousPageIndex)

    // A changed poll, or both indices still at 0, counts as a swipe
    val isActualPageChange = previousPage?.pollInfo?.id != currentPage?.pollInfo?.id
    // Two null poll ids compare equal, so missing pages are no change. Moving 2 to 3 within one
    // poll sends no sponsor, screen or action event, but 0 to 0 still does.
    val isRealSwipe = isActualPageChange || (previousPageIndex == 0 && currentPageIndex == 0)

    // Each of the three events below is skipped on its own if its source value is null.
    if (isRealSwipe) {
        // Track the sponsor
        currentPage?.pollInfo?.sponsor?.trackingName?.let { headerContentType ->
            SponsorTrackingHelper.trackExclusiveSectionHeader(headerContentType)
        }

        // Track global screen view
        currentPage?.pollInfo?.let { poll ->
            val competitionStyle = viewModel.competitionGetterHelper.getCompetition(poll.competitionId)
            // A null screen definition sends no screen event.
            val screenDefinition = createPollScreenTracking(poll, competitionStyle)
            screenDefinition?.let {
                GlobalTrackerHelper.trackScreen(
                    application = viewModel.application,
                    trackingScreen = it,
                    trackingConfig = viewModel.trackingConfig
                )
            }
        }

        // Track global action
        currentPage?.pollInfo?.let { poll ->
            val competitionMetadata = viewModel.competitionGetterHelper.getCompetition(poll.competitionId)
            val actionEvent = createPollActionEvent(
                poll = poll,
                competitionCode = competitionMetadata.competitionCode,
                action = PollgamesBlueconicActions.OPENED
            )
            // A null action event is dropped without tracking.
            actionEvent?.let {
                GlobalTracker.instance.dispatchEvent(it)
            }
        }
    }

    // Track directional swipes
    val liveData = viewModel.uiState
    (liveData.value as? UIState.Success<PollGamesHomeScreenState>)?.data?.currentPage?.let { currentPageData ->
        val poll = currentPageData.pollInfo
        // Directional tracking runs whether or not isRealSwipe held, and uses data.currentPage
        // instead of the page found by index above.
        val nominee = currentPageData.nomineeInfo

        // Equal indices send no directional event; 2 to 3 counts as next, 3 to 2 as previous.
        when {
            previousPageIndex < currentPageIndex -> {
                // Next nominee
                val (prevScreen, prevHierarchy) = when (poll.type) {
                    // Yields name "potw_next" with hierarchy "potw"; GOT yields "gotw_next" and
                    // "gotw".
                    PollInfo.Type.POTW -> Pair(
                        "[PLACEHOLDER_POLL_TYPE]_next".replace(
                            "[PLACEHOLDER_POLL_TYPE]",
                            "potw"
                        ),
                        "potw"
                    )

                    PollInfo.Type.GOT -> Pair(
                        "[PLACEHOLDER_POLL_TYPE]_next".replace(
                            "[PLACEHOLDER_POLL_TYPE]",
                            "gotw"
                        ),
                        "gotw"
                    )

                    else -> Pair(null, null)
                }

                // Poll types other than POTW and GOT map to nulls and send no swipe event.
                if (prevScreen != null && prevHierarchy != null) {
                    val swipeTracking = SwipeTrackingDefinition(
                        eventName = prevScreen,
                        action = "Next nominee",
                        label = prevHierarchy,
                        extraMetadata = poll.buildNomineeTrackingProperties(nominee).mapValues { it.value.orEmpty() }
                    )
                    GlobalTrackerHelper.Swipe.trackSwipe(swipeTracking)
                }
            }

            previousPageIndex > currentPageIndex -> {
                // Previous nominee
                val (prevScreen, prevHierarchy) = when (poll.type) {
                    PollInfo.Type.POTW -> Pair(
                        "[PLACEHOLDER_POLL_TYPE]_previous".replace(
                            "[PLACEHOLDER_POLL_TYPE]",
                            "potw"
                        ),
                        "potw"
                    )

                    PollInfo.Type.GOT -> Pair(
                        "[PLACEHOLDER_POLL_TYPE]_previous".replace(
                            "[PLACEHOLDER_POLL_TYPE]",
                            "gotw"
                        ),
                        "gotw"
                    )

                    else -> Pair(null, null)
                }

                if (prevScreen != null && prevHierarchy != null) {
                    val swipeTracking = SwipeTrackingDefinition(
                        eventName = prevScreen,
                        action = "Previous nominee",
                        label = prevHierarchy,
                        extraMetadata = poll.buildNomineeTrackingProperties(nominee).mapValues { it.value.orEmpty() }
                    )
                    GlobalTrackerHelper.Swipe.trackSwipe(swipeTracking)
                }
            }
        }
    }
}
