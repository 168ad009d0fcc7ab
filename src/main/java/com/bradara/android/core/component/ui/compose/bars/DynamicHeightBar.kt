/*
 * Draws a 4 dp wide vertical bar whose height jumps to a new random fraction of its parent about
 * every 200 ms and animates there over 200 ms. A keyed effect writes new state, and those writes
 * change its own keys, so it restarts itself in a loop for as long as the bar is composed.
 */
package com.bradara.android.core.component.ui.compose.bars

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.feature.core.panenka.compose.UefaTheme

import kotlinx.coroutines.delay
import kotlin.random.Random

@Composable
fun DynamicHeightBar() {
    val height = remember { mutableStateOf(0f) }
    // Incremented on every pass, so the effect's keys change, and it restarts, even when the
    // height value comes out the same.
    val count = remember { mutableStateOf(1) }
    // Each run ends by writing both keys, which cancels and relaunches this block after another
    // 200 ms delay.
    LaunchedEffect(key1 = height.value, key2 = count.value) {
        delay(200)
        // Draws from 0 to 99, so a draw of 42 sets the height to 0.42.
        val tempHeight = Random.nextInt(0, 100).toFloat()
        // Shift a repeated draw by one so the height keeps changing
        height.value = (if (tempHeight / 100f == height.value) tempHeight - 1 else tempHeight) / 100f
        count.value++
    }

    // Uses the same 200 ms as the delay, so each animation roughly finishes before the next target
    // arrives.
    val animatedHeight = animateFloatAsState(
        targetValue = height.value,
        animationSpec = tween(
            durationMillis = 200,
            easing = easing
        )
    )
    Box(
        modifier = Modifier
            .width(4.dp)
            .fillMaxHeight(animatedHeight.value)
            .clip(RoundedCornerShape(UefaTheme.sizes.corners.small))
            .background(UefaTheme.colors.accent.primary)
    )
}
