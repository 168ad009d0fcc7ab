/*
 * Shows a match header video full screen on a black column, picking the player from the runtime
 * type of the given model. YouTube stream models go to YoutubeVideo, which receives the position
 * and live-state callbacks. UEFA video models start playback on the shared VideoPlayerManager and
 * then render NormalVideo over it. Any other model type leaves the column empty.
 */
package com.bradara.feature.match.ui.match.center

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.match.ui.match.center.models.MatchHeaderVideoUiModel
import com.bradara.feature.match.ui.match.center.models.UefaVideoUiModel
import com.bradara.feature.match.ui.match.center.models.YoutubeStreamUiModel

@Composable
fun MatchHeaderFullScreen(
    videoUiModel: MatchHeaderVideoUiModel,
    ratio: Float,
    onBackPressed: () -> Unit,
    onVisitAdvertiserClicked: () -> Unit,
    onYTVideoPositionChanged: (Int) -> Unit,
    onLiveStreamStateChanged: (Boolean) -> Unit
) {
    // Read during composition so the effect below can hand it to the player manager.
    val context: Context = LocalContext.current
    // Remembered so that recomposition keeps a single manager for as long as this composable stays
    // in composition. It is the shared manager that the header's video pages drive.
    val manager = remember {
        VideoPlayerManager.getInstance()
    }

    Column(
        modifier = Modifier
            .background(Color.Black, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (videoUiModel) {
            is YoutubeStreamUiModel -> {
                // The player setter is a no-op, so no YouTube player reference is kept here.
                YoutubeVideo(
                    model = videoUiModel,
                    onVideoPositionChanged = onYTVideoPositionChanged,
                    onSetYoutubePlayer = {},
                    onStateChanged = onLiveStreamStateChanged
                )
            }
            is UefaVideoUiModel -> {
                // Keyed on Unit, so play runs once when this branch enters composition; a
                // recomposition with a new asset does not call play again.
                LaunchedEffect(Unit) {
                    val url = videoUiModel.videoHeaderModel.videoAsset
                    // Played with sound, ads included (not muted by the user, ads not muted).
                    manager.play(
                        context,
                        url,
                        false,
                        false
                    )
                }

                // Playing stays on, and ratio becomes a dp offset as is, so a ratio of 16f gives a
                // 16.dp offset. Bell and login taps do nothing on this screen.
                NormalVideo(
                    model = videoUiModel,
                    keepPlaying = true,
                    offset = ratio.dp,
                    iconRes = null,
                    onVisitAdvertiserClicked = onVisitAdvertiserClicked,
                    onBackPressed = onBackPressed,
                    onBellIconPressed = {},
                    onLoginButtonClicked = {},
                )
            }
            else -> {}
        }
    }
}
