/*
 * Sweeps a faint diagonal gradient across the element in an endless back-and-forth loop. The
 * element's size is captured on its first layout and stored in dimMouv. That size sets the offset
 * range and the gradient's extent. The brush is only requested once the size is known and the
 * offset is not zero.
 */
package com.bradara.feature.fanpass.front.component.animation

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

import com.bradara.android.core.component.ui.compose.conditional

internal fun Modifier.shimmerEffectInfinite(): Modifier = composed {
    // Stays at Zero until the first layout with a positive width.
    val dimMouv = remember { mutableStateOf(IntSize.Zero) }
    val infiniteTransition = rememberInfiniteTransition()
    // The offset runs from -2w to 2w and reverses every 2000 ms, so a width of 100 sweeps between
    // -200 and 200.
    val startOffsetX = infiniteTransition.animateFloat(
        initialValue = -2 * dimMouv.value.width.toFloat(),
        targetValue = 2 * dimMouv.value.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(2000),
            repeatMode = RepeatMode.Reverse,
        ),
    )

    val shoudUseBrush by remember {
        derivedStateOf {
            // False before measurement, and also while the offset truncates to 0.
            dimMouv.value != IntSize.Zero && startOffsetX.value.toInt() != 0
        }
    }

    this.conditional(shoudUseBrush) {
        // The gradient spans from (offset, 0) to (offset + width, height), so it covers one
        // element width diagonally.
        background(
            Brush.linearGradient(
                colors = shimmerColors,
                start = Offset(startOffsetX.value, 0f),
                end = Offset(
                    startOffsetX.value + dimMouv.value.width.toFloat(),
                    dimMouv.value.height.toFloat()
                ),
            ),
        )
    }.onGloballyPositioned { coordinates ->
        if (dimMouv.value == IntSize.Zero && coordinates.size.width > 0)
            // The size is recorded only once, so later resizes do not change the sweep range.
            dimMouv.value = coordinates.size
    }
}
