/*
 * Supplies the per-page content lambda for a pager. Empty pages show only an over-scroll
 * component. Other pages wrap Page in a Box transformed by animation3dGraphicsLayer, with a
 * rotation amount equal to the absolute offset times 90 (an offset of -0.5 gives 45). A 3D
 * transition applies only when the adjacent page in the swipe direction belongs to a different
 * poll, and in that case a Header is drawn over the page. Page callbacks go to the view model or
 * its pollgamesConfig, using the captured context and competitionId.
 */
package com.bradara.feature.pollgames.screens

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.google.android.exoplayer2.ExoPlayer
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.pollgames.ext.animation3dGraphicsLayer
import com.bradara.feature.pollgames.states.PollGamesHomeScreenState
import com.bradara.feature.pollgames.ui.components.OverScrollComponent
import com.bradara.feature.pollgames.ui.models.PageModel
import com.bradara.feature.pollgames.vm.PollGamesViewModel
import com.bradara.gaminghub.core.library.model.User

@ExperimentalPagerApi
@Composable
internal fun ContentPageRenderer(
    pages: List<PageModel>,
    state: PollGamesHomeScreenState,
    pageOffsetState: MutableState<Float>,
    swipeUpState: MutableState<Float>,
    overlayState: MutableState<Float>,
    pageSpacing: TransformOrigin,
    pageMargin: TransformOrigin,
    currentPageState: MutableState<Int>,
    videoPlayerManager: VideoPlayerManager,
    player: ExoPlayer,
    isPollLive: State<Boolean>,
    viewModel: PollGamesViewModel,
    context: Context,
    competitionId: String,
    user: User?,
    hideBack: Boolean,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    val pageModel = pages[page]
    if (pageModel.isEmptyPage) OverScrollComponent()
    else {
        // The current page is decided by the screen state's index, not by the pager's own
        // currentPage.
        val isCurrent = state.currentPageIndex == page
        // Signed distance of this page from the scroll position, taken from PagerScope: with
        // currentPage 3 and offset 0.4, page 3 gets 0.4 and page 4 gets -0.6.
        val currentPageOffset = currentPage - page + this.currentPageOffset

        // the 3D transition is shown when the neighbour page belongs to a different poll
        val shouldDisplay3D = remember(
            isCurrent,
            currentPageOffset,
            page,
            pages
        ) {
            // The remember keys include the offset, so this derived state is rebuilt on every
            // offset change rather than only being re-read.
            derivedStateOf {
                // The sign test flips between the current page and the other pages, because their
                // offsets move in opposite directions relative to the same swipe.
                val isMovingRight =
                    if (isCurrent) currentPageOffset < 0 else currentPageOffset > 0
                // Trace: the current page with offset -0.3 has isMovingRight true, so it is on the
                // right and looks at page - 1; a non-current page with offset 0.3 also has
                // isMovingRight true, but since isCurrent is false it looks at page + 1.
                val isPageOnTheRight = isCurrent == isMovingRight
                val neighbourPageModel =
                    pages.getOrNull(if (isPageOnTheRight) page - 1 else page + 1)
                val hasSamePollContent = pages[page].pollInfo.id == neighbourPageModel?.pollInfo?.id

                // An empty neighbour blocks the transition only when this page is not on the
                // right, and pages of the same poll never get it.
                return@derivedStateOf neighbourPageModel != null && (isPageOnTheRight || !neighbourPageModel.isEmptyPage) && !hasSamePollContent
            }
        }

        // Any non-zero offset, even a tiny one, counts as moving.
        val isPageMoving = remember(currentPageOffset) { derivedStateOf { currentPageOffset != 0f } }
        // Only the current page launches the overlay effect. It restarts whenever the 3D decision
        // or the moving flag changes, and it writes into the shared pageOffsetState.
        if (isCurrent) {
            // control the overlay to display condition
            LaunchedEffect(shouldDisplay3D.value, isPageMoving.value) {
                OverlayEffect(shouldDisplay3D, isPageMoving, pageOffsetState)
            }
        }

        // run 3D animation
        Box(
            modifier = Modifier
                .fillMaxSize()
                .animation3dGraphicsLayer(
                    shouldDisplay3D,
                    swipeUpState,
                    overlayState,
                    isCurrent,
                    currentPageOffset,
                    if (currentPageOffset < 0) -1 * currentPageOffset * 90f else currentPageOffset * 90f,
                    pageSpacing,
                    pageMargin
                ),
            contentAlignment = Alignment.Center
        ) {
            // pageIndex comes from the shared currentPageState, not from this page's index. A
            // missing matchdayId is sent as 0, and the share intent built by the view model is
            // started from the captured context.
            Page(
                state,
                videoPlayerManager,
                pageModel,
                isCurrentPage = isCurrent,
                exoPlayer = player,
                pageIndex = currentPageState.value,
                onVoteTap = PageClickHandler(viewModel, page),
                openPlayerProfile = { playerId ->
                    viewModel.pollgamesConfig.openPlayerDetail(
                        context,
                        playerId,
                        competitionId
                    )
                },
                openMatch = { matchId, matchdayId ->
                    viewModel.pollgamesConfig.openMatchDetail(
                        context,
                        matchId,
                        matchdayId ?: 0,
                        competitionId
                    )
                },
                onShareButtonClick = {
                    viewModel.onShareButtonClick { intent -> context.startActivity(intent) }
                },
                voteButtonAnimationDone = {
                    viewModel.voteButtonAnimationDone(
                        context,
                        competitionId
                    )
                },
                onVoteButtonClick = {
                    viewModel.onVoteButtonClick(
                        competitionId,
                        pageModel.id,
                        pollId = pageModel.pollInfo.id,
                        user
                    )
                },
                hideBack = hideBack,
            )

            // header shown while the 3D transition is displayed
            if (shouldDisplay3D.value) Header(
                Modifier.align(Alignment.Center),
                LocalContext.current.getString(pageModel.pollInfo.headingId),
                pageModel.pollInfo.subtitle,
                pageModel.pollInfo.sponsor,
                pageModel.pollInfo.statusLabel,
                isPollLive.value
            )
        }
    }
}
