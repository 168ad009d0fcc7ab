package com.bradara.android.core.component.ui.compose.lottie

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Lottie Component
 *
 * @param modifier
 * @param rawRes check resources for your raw files
 * @param alignment default align to center
 * @param scale content scale, default fit
 * @param iterations for count your animation loop, default 1
 * @param onFinished callback after your animation done
 */
@Composable
fun LottieComponent(
    modifier: Modifier = Modifier,
    @RawRes rawRes: Int,
    alignment: Alignment = Alignment.Center,
    scale: ContentScale = ContentScale.Fit,
    iterations: Int = 1,
    onFinished: () -> Unit = { },
) {
    // A zero rawRes renders nothing and never calls onFinished.
    if (rawRes != 0) {
        val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(rawRes))
        // Runs from 0 to 1 within each of the iterations.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = iterations
        )

        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = modifier,
            alignment = alignment,
            contentScale = scale
        )

        // Progress holds at 1f only after the last iteration ends. onFinished is called once
        // each time it reaches 1f.
        val finished = progress == 1f
        LaunchedEffect(finished) {
            if (finished) {
                onFinished.invoke()
            }
        }
    }
}
