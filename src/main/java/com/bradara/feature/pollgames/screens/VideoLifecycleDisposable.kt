/*
 * Undoes a video lifecycle effect: on dispose it marks the player manager inactive and detaches
 * the lifecycle observer from its owner.
 */
package com.bradara.feature.pollgames.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.exoplayer2.ExoPlayer
import com.bradara.android.videoplayer.VideoPlayerManager

internal class VideoLifecycleDisposable(
    scope: DisposableEffectScope,
    private val playerManager: VideoPlayerManager,
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val player: ExoPlayer
) : DisposableEffectResult {
    /**
     * The owner and observer must be the same instances that VideoLifecycleEffect registered, or
     * the observer stays attached.
     */
    override fun dispose() {
        playerManager.setActive(false)
        owner.lifecycle.removeObserver(observer)
    }
}
