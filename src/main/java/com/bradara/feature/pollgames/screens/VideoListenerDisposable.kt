/*
 * Removes the given listener from the manager's ExoPlayer on dispose; if the player is null at
 * that point, the call does nothing.
 */
package com.bradara.feature.pollgames.screens

import androidx.compose.runtime.DisposableEffectResult

import com.bradara.android.videoplayer.VideoPlayerManager

internal class VideoListenerDisposable(
    private val playerManager: VideoPlayerManager,
    private val listener: VideoPlayerListener,
) : DisposableEffectResult {
    override fun dispose() {
        playerManager.exoPlayer?.removeListener(listener)
    }
}
