/*
 * Wraps a player-state callback so that play and pause changes of the match stream are tracked as
 * analytics events before the state is forwarded. It reads the view model's current UI state,
 * takes the first YouTube stream in the match header, builds an event bundle from it and sends it
 * through GlobalTrackerHelper.
 */
package com.bradara.feature.match.presentation.center

import android.os.Bundle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.match.ui.match.center.models.YoutubeStreamUiModel

/**
 * Handles YouTube player state changes and logs analytics events.
 */
class PlayerStateHandler(
    private val viewModel: MatchDetailScreenViewodel,
    private val onStateChanged: (PlayerState) -> Unit
) : (PlayerState) -> Unit {
    override fun invoke(state: PlayerState) {
        // This is a safe cast: when the state is not Success, no video is found and nothing is
        // tracked, but the state is still forwarded.
        val currentState = (viewModel.uiStateFlow.value as? UIState.Success<MatchDetailUiState>)?.data
        val youtubeVideo = currentState?.matchHeader?.streamingUiModel?.videos?.filterIsInstance<YoutubeStreamUiModel>()?.firstOrNull()

        // A bundle exists only for PLAYING or PAUSED with a YouTube stream present. Any other
        // state yields null.
        val bundle: Bundle? = when (state) {
            PlayerState.PLAYING, PlayerState.PAUSED -> youtubeVideo?.let { video ->
                Bundle().apply {
                    putString("ua_event_category", "Videos")
                    putString("ua_event_action", if (state == PlayerState.PLAYING) "Play" else "Pause")
                    putString("ua_event_label", "liveblog")
                    putString("ua_event_name", "video_event")
                    putString("video_type", "Match stream")
                    putString("video_id", video.videoId)
                    putString("video_title", video.videoTitle)
                    // The position comes from the stored state, for example 42.5f is sent as
                    // "42.5".
                    putString("video_play_position", video.videoPosition.toString())
                }
            }
            else -> null
        }

        var event: Pair<String, Bundle>? = null
        if (bundle != null) {
            val eventName = when (state) {
                PlayerState.PLAYING -> "video_start"
                PlayerState.PAUSED -> "video_pause"
                else -> null
            }
            if (eventName != null) {
                event = eventName to bundle
            }
        }

        event?.let { (eventName, eventBundle) ->
            GlobalTrackerHelper.trackEvent(eventBundle, eventName)
        }

        // Forwarding runs for every player state, after any tracking.
        onStateChanged(state)
    }
}
