/*
 * Works as a DisposableEffect body that registers a VideoPlayStateObserver on the owner's
 * lifecycle. It returns a VideoLifecycleDisposable holding the same observer, so leaving the
 * composition marks the player manager inactive and unregisters the observer.
 */
package com.bradara.feature.pollgames.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

import com.google.android.exoplayer2.ExoPlayer
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.pollgames.vm.PollGamesViewModel

internal class VideoLifecycleEffect(
    private val owner: LifecycleOwner,
    private val viewModel: PollGamesViewModel,
    private val playerManager: VideoPlayerManager,
    private val exoPlayer: ExoPlayer,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Each effect run creates its own observer, paired with its own disposable.
        val observer = VideoPlayStateObserver(viewModel)
        owner.lifecycle.addObserver(observer)
        return VideoLifecycleDisposable(scope, playerManager, owner, observer, exoPlayer)
    }
}
