package com.bradara.feature.pollgames.screens

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerDefaults
import com.google.accompanist.pager.rememberPagerState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.pollgames.states.PollGamesHomeScreenState
import com.bradara.feature.pollgames.ui.VideoPlayState
import com.bradara.feature.pollgames.ui.components.NomineeInfoComponent
import com.bradara.feature.pollgames.ui.components.PlayerControls
import com.bradara.feature.pollgames.ui.components.PollGamesVideoPlayerComponent
import com.bradara.feature.pollgames.ui.components.PollgameStatusView
import com.bradara.feature.pollgames.ui.components.PollgamesToolbar
import com.bradara.feature.pollgames.ui.components.ShareComponent
import com.bradara.feature.pollgames.ui.components.SponsorView
import com.bradara.feature.pollgames.ui.components.SwipeUpComponent
import com.bradara.feature.pollgames.ui.components.VoteButton
import com.bradara.feature.pollgames.ui.components.WinnerAnimation
import com.bradara.feature.pollgames.ui.components.WinnerBadge
import com.bradara.feature.pollgames.ui.models.PageModel
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.feature.pollgames.ui.models.PollgamesStatusLabelUiModel
import com.bradara.feature.pollgames.vm.PollGamesViewModel
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import dev.chrisbanes.snapper.ExperimentalSnapperApi

/**
 * The polls of a competition. The polls are loaded again when the competition, poll type or
 * phase changes; the screen follows the view model's theme and UI state.
 */
@Composable
fun PollGamesHomeScreen(
    competitionId: String,
    pollType: PollInfo.Type,
    testTargetPhase: String? = null,
    viewModel: PollGamesViewModel = hiltViewModel(),
) {
    LaunchedEffect(competitionId, pollType, testTargetPhase) {
        viewModel.loadPolls(competitionId, testTargetPhase, pollType)
    }

    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val theme by viewModel.themeState.collectAsStateWithLifecycle()
    ProvideUefaTheme(theme) {
        UiStateContent(uiState, competitionId, viewModel).invoke()
    }
}

/**
 * The loaded polls: a toolbar with the current poll's heading and status above a pager of pages,
 * one a nominee (after each poll's intro page), with the 3D turn between pages of different polls,
 * the dimming overlay during that turn and the swipe-up hint on top.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalSnapperApi::class)
@Composable
internal fun Content(
    modifier: Modifier = Modifier,
    competitionId: String,
    viewModel: PollGamesViewModel,
    screenState: PollGamesHomeScreenState,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val videoPlayerManager = remember { VideoPlayerManager.getInstance() }
    // The back layer of the page videos plays on a player of its own.
    val player = remember { ExoPlayer.Builder(context).build() }
    DisposableEffect(lifecycleOwner, VideoLifecycleEffect(lifecycleOwner, viewModel, videoPlayerManager, player))
    DisposableEffect(player) { onDispose { player.release() } }
    // View.INVISIBLE while a portrait video plays: its back layer is then hidden.
    val videoVisibility = remember { mutableStateOf(View.VISIBLE) }
    DisposableEffect(videoPlayerManager, VideoListenerEffect(videoPlayerManager, videoVisibility))

    val pages = screenState.pages
    val pagerState = rememberPagerState(screenState.currentPageIndex)
    // -1 while a page turns in 3D, 0 otherwise (set by OverlayEffect of the current page).
    val pageOffsetState = remember { mutableStateOf(0f) }
    val densityState = remember { mutableStateOf(1f) }
    val currentPageState = remember { mutableStateOf(screenState.currentPageIndex) }
    currentPageState.value = screenState.currentPageIndex
    val isPollLive = remember(screenState.currentPage) {
        derivedStateOf { screenState.currentPage?.pollInfo?.status == PollInfo.Status.OPEN }
    }
    // Asked for once: each call looks the user up again (and signs in anonymously without one).
    val userData = remember { GamingHubAuthManager.getUser() }
    val restOffset = remember(pagerState) { derivedStateOf { pagerState.currentPageOffset } }

    // A settled page is reported to the view model and tracked.
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        if (!pagerState.isScrollInProgress) {
            trackPageSwipe(restOffset, viewModel, pagerState, screenState)
        }
    }

    Box(modifier = modifier.fillMaxSize().graphicsLayer(DensityStateUpdater(densityState))) {
        Column(modifier = Modifier.fillMaxSize()) {
            screenState.currentPage?.pollInfo?.let { pollInfo ->
                PollgamesToolbar(
                    title = context.getString(pollInfo.headingId),
                    subTitle = pollInfo.subtitle.orEmpty(),
                    model = pollInfo.statusLabel,
                )
            }
            HorizontalPager(
                count = pages.size,
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState,
                    snapIndex = PagerSnapCalculator(pagerState, screenState),
                ),
                key = { page -> pages[page].id + page },
                content = ContentPageRenderer(
                    pages,
                    screenState,
                    pageOffsetState,
                    pageOffsetState,
                    densityState,
                    TransformOrigin(1f, 0.5f),
                    TransformOrigin(0f, 0.5f),
                    currentPageState,
                    videoPlayerManager,
                    player,
                    isPollLive,
                    viewModel,
                    context,
                    competitionId,
                    userData.value,
                    videoVisibility.value != View.VISIBLE,
                ),
            )
        }
        PollOverlayContent(isVisible = pageOffsetState.value != 0f).invoke()
        SwipeUpComponent(
            visible = screenState.displaySwipeUpHint,
            onSwipeUp = viewModel::hideSwipeUp,
        )
    }
}

/**
 * One page: the video (or the nominee's image) across the page, and for a nominee its player and
 * match, the vote button and the winner badge; a tap on the page plays or pauses its video.
 */
@Composable
internal fun Page(
    state: PollGamesHomeScreenState,
    videoPlayerManager: VideoPlayerManager,
    model: PageModel,
    isCurrentPage: Boolean,
    exoPlayer: ExoPlayer,
    pageIndex: Int,
    onVoteTap: (Number) -> Unit,
    openPlayerProfile: (String) -> Unit,
    openMatch: (String, Int?) -> Unit,
    onShareButtonClick: () -> Unit,
    voteButtonAnimationDone: () -> Unit,
    onVoteButtonClick: () -> Unit,
    hideBack: Boolean = false,
) {
    // The intro page of a poll has a video asset of its own; a nominee page plays its media.
    val videoAsset = model.videoAsset ?: model.nomineeInfo.media.video
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onVoteTap(pageIndex) },
    ) {
        if (videoAsset != null) {
            PollGamesVideoPlayerComponent(
                modifier = Modifier.fillMaxSize(),
                videoPlayerManager = videoPlayerManager,
                exoPlayerBack = exoPlayer,
                videoAsset = videoAsset,
                hideBack = hideBack,
                playingState = if (isCurrentPage) state.currentPagePlayStatus else VideoPlayState.STOPPED,
                shouldPlay = isCurrentPage,
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
            )
        } else {
            Image(
                painter = rememberAsyncImagePainter(model.nomineeInfo.media.imageUrl),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        PlayerControls(
            modifier = Modifier.align(Alignment.Center),
            visible = isCurrentPage && state.shouldShowControls,
            playing = state.currentPagePlayStatus.isPlaying,
        )
        Box(modifier = Modifier.align(Alignment.TopEnd).padding(UefaTheme.sizes.spacing.medium)) {
            ShareComponent(onShareClicked = onShareButtonClick)
        }
        if (model.videoAsset == null) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(UefaTheme.sizes.spacing.medium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (model.nomineeInfo.isWinner) {
                    WinnerBadge()
                }
                NomineeInfoComponent(
                    nomineeModel = model.nomineeInfo,
                    totalCount = state.nomineesCount,
                    onPlayerClick = openPlayerProfile,
                    onMatchClick = openMatch,
                )
                model.nomineeInfo.voteButtonModel?.let { voteButtonModel ->
                    VoteButton(
                        model = voteButtonModel,
                        onButtonClick = onVoteButtonClick,
                        callbackAnimationDone = voteButtonAnimationDone,
                        rawRes = state.likeLottieAnimationId,
                    )
                }
            }
        }
        if (isCurrentPage && state.shouldShowWinnerAnimation) {
            WinnerAnimation(state.winnerLottieAnimationId)
        }
    }
}

/**
 * The poll a page belongs to, shown over it while it turns to a page of another poll: sponsor,
 * heading, subtitle and, while the poll is open, its status label.
 */
@Composable
internal fun Header(
    modifier: Modifier,
    value: String,
    subtitle: String?,
    sponsor: PollInfo.PollgameSponsorModel?,
    statusLabel: PollgamesStatusLabelUiModel?,
    isPollLive: Boolean,
) {
    Column(
        modifier = modifier.padding(UefaTheme.sizes.spacing.medium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        sponsor?.let { SponsorView(it) }
        Text(
            text = value,
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.title,
            textAlign = TextAlign.Center,
        )
        if (!subtitle.isNullOrEmpty()) {
            Text(
                text = subtitle,
                color = UefaTheme.colors.text.secondary,
                style = UefaTheme.typography.subtitle,
                textAlign = TextAlign.Center,
            )
        }
        if (isPollLive) {
            statusLabel?.let { PollgameStatusView(model = it) }
        }
    }
}

/** Dims the pager while a page turns to another poll. */
@Composable
internal fun PollOverlay(isVisible: Boolean) {
    AnimatedVisibility(visible = isVisible, enter = fadeIn(), exit = fadeOut()) {
        Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)))
    }
}

/**
 * Run by the current page: -1 in [pageOffsetState] while it moves with the 3D turn shown, 0 when it
 * rests or turns within its poll.
 */
internal fun OverlayEffect(
    shouldDisplay3D: State<Boolean>,
    isPageMoving: State<Boolean>,
    pageOffsetState: MutableState<Float>,
) {
    pageOffsetState.value = if (shouldDisplay3D.value && isPageMoving.value) -1f else 0f
}
