package com.bradara.feature.pollgames.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.bradara.android.core.component.ui.compose.lottie.LottieComponent

@Composable
fun WinnerAnimation(animationRes: Int?) {
    // LottieComponent is composed only after the effect below has run. A null animationRes renders
    // nothing.
    var triggerAnimation by remember { mutableStateOf(false) }
    // Starts opaque and drops to 0 once the animation finishes. It is never reset while this
    // composable stays composed.
    val animalFadeAlpha: MutableState<Float> = remember { mutableStateOf(1f) }

    LaunchedEffect(Unit) {
        // Enables the animation once the effect has run
        triggerAnimation = true
    }

    if (triggerAnimation && animationRes != null) {
        LottieComponent(
            modifier = Modifier.alpha(animalFadeAlpha.value), //ui before animation
            rawRes = animationRes, onFinished = {
                animalFadeAlpha.value = 0f
            }// ui after animation
        )
    }
}
