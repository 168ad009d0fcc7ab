/*
 * Shows a full-screen overlay dimmed to 60% black, with a looping swipe-up Lottie animation and a
 * label, sliding and fading in whenever visible becomes true. A vertical drag on the overlay calls
 * onSwipeUp when the drag ends. Both the animation and the label box take half the screen height.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun SwipeUpComponent(
    modifier: Modifier = Modifier, visible: Boolean, onSwipeUp: () -> Unit
) {

    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.swipe_up))
    val configuration = LocalConfiguration.current
    // Remembered without a key, so the height read in the first composition is kept while this
    // stays composed. For example, a screenHeightDp of 800 gives 400dp for both children.
    val screenHeight = remember { configuration.screenHeightDp.dp }

    // The enter offset is minus a quarter of the content height. An 800px overlay starts 200px
    // higher and slides down over 250ms while it fades in.
    AnimatedVisibility(
        visible = visible, enter = slideInVertically(
            animationSpec = tween(
                durationMillis = 250, easing = FastOutSlowInEasing
            ), initialOffsetY = { -(it / 4) }
        ) + fadeIn(
            animationSpec = tween(
                durationMillis = 250, easing = FastOutSlowInEasing
            )
        )

    ) {
        Box(modifier = modifier
            .fillMaxSize()
            .background(color = Color.Black.copy(alpha = 0.6f))
            .pointerInput(Unit) {
                // Drag movement is ignored. Only the end of the gesture matters, and the drag
                // distance and direction are not read.
                detectVerticalDragGestures(
                    onDragEnd = {
                        onSwipeUp()
                    },
                    onVerticalDrag = { _, _ -> }
                )
            }, contentAlignment = Alignment.Center) {
            LottieAnimation(
                composition, modifier = Modifier
                    .fillMaxWidth()
                    .height(screenHeight / 2), iterations = LottieConstants.IterateForever
            )

            // This box has the same width and height as the animation, and both are centred in the
            // parent. The label therefore sits over the lower edge of the animation area, lifted
            // by the bottom padding.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(screenHeight / 2)
                    .padding(bottom = UefaTheme.sizes.spacing.labelPadding),
                contentAlignment = Alignment.BottomCenter
            ) {
                Text(
                    text = stringResource(id = R.string.swipe_up_label),
                    color = UefaTheme.colors.text.primary,
                    style = UefaTheme.typography.label
                )
            }
        }
    }
}
