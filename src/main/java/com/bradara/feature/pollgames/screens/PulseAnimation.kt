/*
 * When asked to pulse, pauses the video player's current asset and then scales the shared
 * animatable linearly up to 1.15. Otherwise it does nothing.
 */
package com.bradara.feature.pollgames.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

import com.bradara.android.videoplayer.VideoPlayerManager

internal suspend fun pulseAnimation(
    shouldPulse: Boolean,
    pulseState: MutableState<Animatable<Float, AnimationVector1D>>,
) {
    // With shouldPulse false the function returns at once and the animatable keeps its value.
    if (shouldPulse) {
        val manager = VideoPlayerManager.getInstance()
        // If currentAsset is null, a null video id is passed. The pause runs before animateTo
        // because animateTo suspends until the animation ends or is cancelled.
        manager.pause(
            manager.currentAsset?.videoId,
            true
        )

        // Animate once up to 1.15 over seven seconds
        pulseState.value.animateTo(
            targetValue = 1.15f,  // Scale up by 15%
            animationSpec = repeatable(
                iterations = 1,
                animation = tween(
                    durationMillis = 7000,
                    easing = LinearEasing
                )
            )
        )
    }
}
