package com.bradara.feature.pollgames.screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.bradara.feature.pollgames.ui.VideoPlayState
import com.bradara.feature.pollgames.vm.PollGamesViewModel

// Event handler class to manage video play state transitions
class VideoPlayStateObserver(
    private val viewModel: PollGamesViewModel
) : LifecycleEventObserver {

    /**
     * Only resume and pause change the play state. Create, start, stop and destroy are ignored, so
     * playback follows whether the screen is in the foreground.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Start video playback when the screen becomes active
            Lifecycle.Event.ON_RESUME -> viewModel.onVideoPlayStateChanged(VideoPlayState.PLAYING)

            // Pause playback when screen is no longer visible
            Lifecycle.Event.ON_PAUSE -> viewModel.onVideoPlayStateChanged(VideoPlayState.PAUSED)
            else -> {}
        }
    }
}
