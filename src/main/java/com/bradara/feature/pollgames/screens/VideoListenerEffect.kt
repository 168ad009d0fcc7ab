/*
 * Serves as a DisposableEffect body that attaches a VideoPlayerListener, which writes into
 * listenerState, to the manager's ExoPlayer. It returns a disposable that removes that same
 * listener.
 */
package com.bradara.feature.pollgames.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

import com.bradara.android.videoplayer.VideoPlayerManager

internal class VideoListenerEffect(
    private val playerManager: VideoPlayerManager,
    private val listenerState: MutableState<Int>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = VideoPlayerListener(listenerState)
        // If exoPlayer is null, nothing is attached and the listener never updates the state.
        playerManager.exoPlayer?.addListener(listener)
        return VideoListenerDisposable(playerManager, listener)
    }
}
