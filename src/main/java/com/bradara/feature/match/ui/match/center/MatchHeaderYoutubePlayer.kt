/*
 * Embeds a YouTube player view in Compose and forwards its events to the caller. One remembered
 * listener receives the player when it is ready, passes it out through onSetYoutubePlayer, then
 * cues videoId at startSeconds; after that, playback seconds and state changes go straight to the
 * matching callbacks. The AndroidView factory creates and initializes the view by hand and ties it
 * to the surrounding lifecycle, and onRelease detaches and releases it when the composable leaves.
 */
package com.bradara.feature.match.ui.match.center

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio

@Composable
fun YoutubePlayer(
    modifier: Modifier = Modifier,
    videoId: String,
    onCurrentSecond: (second: Float) -> Unit = {},
    startSeconds: Float,
    onSetYoutubePlayer: (YouTubePlayer) -> Unit,
    onStateChanged: (state: PlayerConstants.PlayerState) -> Unit,
) {
    val lifecycle = LocalLifecycleOwner.current
    // Remembered without keys, so the listener, and the videoId, startSeconds and callbacks it
    // captures, all come from the first composition; later changes to these arguments do not reach
    // it.
    val listener = remember {
        object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                onSetYoutubePlayer(youTubePlayer)
                // Cueing loads the video at the start position without starting playback; the
                // player is handed to the caller before this call.
                youTubePlayer.cueVideo(videoId, startSeconds)
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                onCurrentSecond.invoke(second)
            }

            override fun onStateChange(
                youTubePlayer: YouTubePlayer,
                state: PlayerConstants.PlayerState,
            ) {
                onStateChanged.invoke(state)
            }
        }
    }

    AndroidView(
        factory = { context ->
            val player = YouTubePlayerView(context)
            player.enableAutomaticInitialization = false
            if (player.enableAutomaticInitialization) {
                throw IllegalStateException(
                    "YouTubePlayerView: If you want to initialize this view manually," + " you need" + " to set 'enableAutomaticInitialization' to false.",
                )
            } else {
                player.initialize(listener, true, IFramePlayerOptions.default)
                // Registering the view as a lifecycle observer lets it follow the host's
                // lifecycle; onRelease removes this observer before release so the lifecycle holds
                // no released view.
                lifecycle.lifecycle.addObserver(player)
            }
            player
        },
        modifier = modifier.withAspectRatio(AspectRatio.WIDE_SCREEN),
        update = { view ->
            view.layoutParams = view.layoutParams.apply {
                // Makes the player fill the box sized by the wide-screen aspect-ratio modifier.
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        },
        onRelease = { view ->
            lifecycle.lifecycle.removeObserver(view)
            view.release()
        },
        onReset = {})
}
