/*
 * Shows the match header as a horizontal pager of videos, where each page is either a regular
 * video header or a YouTube stream, pinned in the collapsing toolbar with page dots below when
 * there is more than one video. The pager state drives everything else. Page changes are reported
 * upward, the YouTube player is paused while another page is shown, and each regular video gets a
 * keepPlaying flag so it can pause itself when it is no longer the current page. The YouTube
 * player reference reaches this composable through a callback and is kept in local state.
 */
package com.bradara.feature.match.ui.match.center

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ui.compose.VideoHeaderComponent
import com.bradara.android.videoplayer.ui.compose.VideoHeaderViewModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.center.models.StreamingUiModel
import com.bradara.feature.match.ui.match.center.models.UefaVideoUiModel
import com.bradara.feature.match.ui.match.center.models.YoutubeStreamUiModel
import kotlinx.coroutines.delay
import me.onebone.toolbar.CollapsingToolbarScope

/**
 * Draws one 6dp circle per index from 0 until dotCount, coloring the one at selectedIndex
 * differently; a dotCount of 0 draws an empty row, and a selectedIndex outside that range
 * highlights nothing.
 */
@Composable
private fun DotsIndicator(
    modifier: Modifier = Modifier,
    dotCount: Int,
    selectedIndex: Int,
) {
    // fillMaxWidth followed by wrapContentWidth lets the row span the full width while its content
    // is only as wide as the dots, centered within it.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .wrapContentWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        for (i in 0 until dotCount) {
            Box(
                modifier =
                    Modifier
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(
                            if (i == selectedIndex) {
                                UefaTheme.colors.foreground.dotSelected
                            } else {
                                UefaTheme.colors.foreground.dotDefault
                            },
                        ),
            )
            // Spacers go only between dots, so 3 dots give dot, 8dp, dot, 8dp, dot with no
            // trailing gap.
            if (i != dotCount - 1) {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CollapsingToolbarScope.MatchHeaderVideoPager(
    streamingUiModel: StreamingUiModel,
    initialPage: Int,
    width: Dp,
    offset: Dp,
    iconRes: Int?,
    onBackPressed: () -> Unit,
    onBellIconPressed: () -> Unit,
    onVisitAdvertiserClicked: () -> Unit,
    onLoginButtonClicked: () -> Unit,
    onVideoPositionChanged: (Int) -> Unit,
    onPagerPageChanged: (Int) -> Unit,
    onLiveStreamStateChanged: (Boolean) -> Unit,
) {
    // The page count lambda reads videos.size, so the pager's count follows the current model
    // rather than the one at first composition.
    val pagerState =
        rememberPagerState(
            initialPage = initialPage,
        ) { streamingUiModel.videos.size }
    // Stays null until YoutubeVideo hands over its player, so the pause calls below do nothing
    // before that.
    var player: YouTubePlayer? by remember { mutableStateOf(null) }

    // Keyed on currentPage, so it runs once for the initial page and again after each page change.
    LaunchedEffect(pagerState.currentPage) { onPagerPageChanged(pagerState.currentPage) }
    LaunchedEffect(pagerState.currentPage) {
        // Only the first YouTube item counts as the YouTube page; if there is none, indexOfFirst
        // returns -1, so every page goes on to the pauses, which do nothing while player is null.
        if (pagerState.currentPage == streamingUiModel.videos.indexOfFirst { it is YoutubeStreamUiModel }) return@LaunchedEffect
        // Pause the YouTube player several times while another page is shown
        player?.pause()
        // A new page change restarts this effect and cancels the pending delays and pauses, so
        // only the latest page change completes its sequence.
        delay(500)
        player?.pause()
        delay(500)
        player?.pause()
    }

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .pin(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The height keeps a 16:9 frame for the given width, for example 360dp wide gives 202.5dp
        // high.
        HorizontalPager(
            state = pagerState,
            modifier =
                Modifier
                    .width(width)
                    .height(width * 9 / 16),
        ) { index ->
            val keepPlaying = index == pagerState.currentPage
            // keepPlaying is true only for the settled current page, so neighbouring pages that
            // the pager composes are told not to play; any video type other than the two handled
            // renders an empty page.
            when (val it = streamingUiModel.videos[index]) {
                is UefaVideoUiModel -> {
                    NormalVideo(
                        modifier = Modifier.pin(),
                        model = it,
                        keepPlaying = keepPlaying,
                        offset = offset,
                        iconRes = iconRes,
                        onVisitAdvertiserClicked = onVisitAdvertiserClicked,
                        onBackPressed = onBackPressed,
                        onBellIconPressed = onBellIconPressed,
                        onLoginButtonClicked = onLoginButtonClicked,
                    )
                }

                is YoutubeStreamUiModel -> {
                    YoutubeVideo(
                        modifier = Modifier.pin(),
                        model = it,
                        onVideoPositionChanged = onVideoPositionChanged,
                        onSetYoutubePlayer = { newPlayer -> player = newPlayer },
                        onStateChanged = onLiveStreamStateChanged,
                    )
                }

                else -> {}
            }
        }

        // With a single video the dots are left out, since there is nothing to page between.
        if (streamingUiModel.videos.size > 1) {
            DotsIndicator(
                modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.regular),
                dotCount = streamingUiModel.videos.size,
                selectedIndex = pagerState.currentPage,
            )
        }
    }
}

/**
 * Plays a regular video header through the shared VideoPlayerManager instance. The view model is
 * captured when VideoHeaderComponent calls getViewModel, and each call builds a new one that
 * replaces the stored reference. When keepPlaying turns false, the manager is paused only if the
 * video it currently holds is this page's asset, so a video started from another page is left
 * alone.
 */
@Composable
internal fun NormalVideo(
    modifier: Modifier = Modifier,
    model: UefaVideoUiModel,
    keepPlaying: Boolean,
    offset: Dp,
    iconRes: Int?,
    onVisitAdvertiserClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onBellIconPressed: () -> Unit,
    onLoginButtonClicked: () -> Unit,
) {
    val context = LocalContext.current
    val videoPlayerManager = remember { VideoPlayerManager.getInstance() }
    var viewModel: VideoHeaderViewModel? by remember { mutableStateOf(null) }
    // Keyed on keepPlaying, so this runs on first composition and on each change of the flag;
    // nothing happens if no view model has been created yet.
    LaunchedEffect(keepPlaying) {
        if (!keepPlaying) {
            viewModel?.let {
                if (it.playerManager.currentVideoAsset == it.videoAsset) {
                    it.playerManager.pause(it.playerManager.currentVideoAsset?.videoId, true)
                }
            }
        }
    }
    // The header keeps a wide-screen aspect ratio, and the toolbar height is passed as the raw dp
    // value of offset.
    VideoHeaderComponent(
        modifier = modifier.withAspectRatio(AspectRatio.WIDE_SCREEN),
        playerManager = videoPlayerManager,
        videoHeaderModel = model.videoHeaderModel,
        getViewModel = {
            viewModel =
                VideoHeaderViewModel(
                    context,
                    model.videoHeaderModel.streamUrl,
                    model.videoHeaderModel.videoAsset,
                ) { onVisitAdvertiserClicked() }
            viewModel!!
        },
        toolbarHeight = offset.value,
        rightIcon = {
            if (iconRes != null) {
                // The right icon is drawn only when iconRes is non-null, with an empty content
                // description.
                Icon(
                    painter = drawablePainter(iconRes),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = UefaTheme.colors.foreground.icon,
                )
            }
        },
        onBackPressed = { onBackPressed() },
        onRightIconPressed = onBellIconPressed,
        onRightIconClicked = onLoginButtonClicked,
    )
}

/**
 * Connects a YouTube stream model to YoutubePlayer. It starts at the model's stored position and
 * reports the current second truncated to an Int, so 12.9 becomes 12. The player instance is
 * forwarded so the pager can pause it, and every state change is reduced to a playing or
 * not-playing flag.
 */
@Composable
internal fun YoutubeVideo(
    modifier: Modifier = Modifier,
    model: YoutubeStreamUiModel,
    onVideoPositionChanged: (Int) -> Unit,
    onSetYoutubePlayer: (YouTubePlayer) -> Unit,
    onStateChanged: (Boolean) -> Unit,
) {
    YoutubePlayer(
        modifier = modifier,
        videoId = model.videoId,
        onCurrentSecond = { onVideoPositionChanged(it.toInt()) },
        startSeconds = model.videoPosition,
        onSetYoutubePlayer = onSetYoutubePlayer,
        // Reported as whether the stream plays now.
        onStateChanged = { onStateChanged(it == PlayerConstants.PlayerState.PLAYING) },
    )
}
