/*
 * Draws a like and a dislike button for one post, picking icons and tints from data.currentState
 * and showing a short like count through LikeCounterText. A tap on like when the post is not liked
 * locks the like button, plays the Lottie animation in place of the icon, and a LaunchedEffect
 * then adds one like, reports it, unlocks the button and hides the animation. A tap on like when
 * the post is already liked removes one like and reports it at once. The local count is remembered
 * with data.likes as its key, so a new count from data replaces any local change.
 */
package com.bradara.android.core.component.ui.compose.likeDislike

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Ease
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R
import java.text.DecimalFormat
import java.text.NumberFormat

// Shows the count abbreviated with a thousand or million suffix; nothing for counts below 1.
@Composable
fun LikeCounterText(color: Color, count: Int) {
    // "#.#" keeps at most one decimal digit and drops a zero one, so 12345 gives 12.345, shown as
    // "12.3" with the thousand suffix, and 10000 gives "10".
    val formatter: NumberFormat = DecimalFormat("#.#")
    val stringBuilder = ComposeStringBuilder()

    when {
        // The ranges are the bounds for each form: 9999 is still written in full, while 10000 is
        // the first count that is shortened.
        count in 1..9999 -> {
            stringBuilder.addString(count.toString())
        }
        count in 10000..999999 -> {
            stringBuilder.addString(formatter.format(count/1000.0))
            stringBuilder.addResId(R.string.generic_short_thousand)
        }
        count >= 1000000 -> {
            // For example 2500000 gives 2.5 here, shown as "2.5" with the million suffix.
            stringBuilder.addString(formatter.format(count/1000000.0))
            stringBuilder.addResId(R.string.generic_short_million)
        }
    }

    Text(text = stringBuilder.resolveComposable(), modifier = Modifier, color = color, style = UefaTheme.typography.caption)
}

@Composable
fun LikeDislikeComposition(
    modifier: Modifier = Modifier,
    data: LikeDislikeButtonData,
    textColor: Color = UefaTheme.colors.text.primary,
    tint: Color = UefaTheme.colors.text.secondary,
    activeTint: Color = UefaTheme.colors.activeTint,
    onLikeClick: (String, Int) -> Unit,
    onDislikeClick: (String) -> Unit,
) {
    // The haptic handle is read during composition because the click lambda below cannot read
    // composition locals.
    val haptic = LocalHapticFeedback.current

    // True while the like animation is requested to play.
    val reactionState = remember {
        // Its targetState both plays the animation and decides whether the animation or the static
        // icon is shown.
        MutableTransitionState(false)
    }

    val animationSpec = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            resId = data.likeLottieAnimationResId
        )
    )

    // LottieClipSpec.Progress() with no arguments covers the whole animation. isAtEnd turns true
    // only once playback reaches the end.
    val animationState = animateLottieCompositionAsState(
        composition = animationSpec.value,
        isPlaying = reactionState.targetState,
        clipSpec = LottieClipSpec.Progress()
    )

    // Like count and whether the like was added in this composition.
    val likes = remember(data.likes) { mutableStateOf(Pair(data.likes, false)) }
    // This enables the like button's clickable. It is cleared while the animation runs, so more
    // taps cannot restart it or add more than one like, and the effect sets it again.
    val clickLock = remember { mutableStateOf(true) }

    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

        // Registers the like once the animation has finished.
        LaunchedEffect(key1 = animationState.isAtEnd, key2 = reactionState.targetState ) {
            // The effect runs again when either key changes. Both checks are needed, so resetting
            // targetState to false later does not count the like a second time.
            if(animationState.isAtEnd && reactionState.targetState) {
                // The count is updated before the callback, so the new total is reported, for
                // example 4 becomes 5 and onLikeClick gets 5.
                likes.value = Pair(likes.value.first + 1, true)
                onLikeClick(data.postId, likes.value.first)
                clickLock.value = true
                // This comes last. It stops playback and lets the static icon fade back in.
                reactionState.targetState = false
            }
        }

        Row(
            modifier =
            Modifier
                .wrapContentWidth()
                .height(44.dp)
                .padding(start = UefaTheme.sizes.spacing.small)
                .clickable(clickLock.value) {
                    // The branch follows the incoming data.currentState, not the local flag. An
                    // existing like is removed at once with no animation, for example 5 becomes 4
                    // and 4 is reported.
                    when (data.currentState){
                        LikeDislikeButtonData.State.LIKE -> {
                            likes.value = Pair(likes.value.first - 1, false)
                            onLikeClick(data.postId, likes.value.first)
                        }
                        else -> {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            // The lock is set before the animation is requested, so a fast second
                            // tap finds the button disabled.
                            clickLock.value = false
                            reactionState.targetState = true
                        }
                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Box {
                androidx.compose.animation.AnimatedVisibility(
                    visible = reactionState.targetState,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Scale changes only how it is drawn, so the animation looks 2.3 times larger
                    // while it takes the same 20dp slot as the icon and the row does not shift.
                    Box(modifier = Modifier.size(20.dp)) {
                        LottieAnimation(
                            composition = animationSpec.value,
                            modifier = Modifier.scale(2.3f)
                        )
                    }
                }

                // This uses the opposite of the condition above, so just one of the two is visible
                // at a time. The icon returns with a 250 ms eased fade.
                androidx.compose.animation.AnimatedVisibility(
                    visible = !reactionState.targetState,
                    enter = fadeIn(animationSpec = tween(durationMillis = 250, easing = Ease)),
                    exit = fadeOut()
                ) {
                    Image(
                        painter = drawablePainter(when (data.currentState){
                            LikeDislikeButtonData.State.LIKE -> com.bradara.uel.R.drawable.actions_like_filled
                            LikeDislikeButtonData.State.DISLIKE -> com.bradara.uel.R.drawable.actions_like
                            LikeDislikeButtonData.State.NONE -> com.bradara.uel.R.drawable.actions_like
                        }),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        colorFilter = when (data.currentState) {
                            LikeDislikeButtonData.State.LIKE -> ColorFilter.tint(activeTint)
                            LikeDislikeButtonData.State.DISLIKE -> ColorFilter.tint(tint)
                            LikeDislikeButtonData.State.NONE -> ColorFilter.tint(tint)
                        }
                    )
                }
            }

            // The spacer and the count are left out when the count is zero or less.
            if (likes.value.first > 0) {
                Spacer(modifier = Modifier.width(8.dp))
                LikeCounterText(color = textColor, count = likes.value.first)
            }
        }

        // The dislike button has a 44dp touch area. It is not tied to clickLock, so it can be
        // tapped while the like animation plays.
        Box(
            modifier =
            Modifier
                .size(44.dp)
                .clickable {
                    // The callback runs before any local change. The current state is not changed
                    // here and comes only from data.
                    onDislikeClick(data.postId)
                    // Only a like added in this composition is taken back here. A liked state that
                    // came in through data leaves the count unchanged. A new data.likes replaces
                    // the pair and clears this flag.
                    if (likes.value.second) {
                        likes.value = Pair(likes.value.first - 1, false)
                    }
                }
        ) {
            // The dislike icon is filled and uses the active tint only when data.currentState is
            // DISLIKE.
            Image(
                painter = drawablePainter(when (data.currentState) {
                    LikeDislikeButtonData.State.LIKE -> com.bradara.uel.R.drawable.actions_dislike
                    LikeDislikeButtonData.State.NONE -> com.bradara.uel.R.drawable.actions_dislike
                    LikeDislikeButtonData.State.DISLIKE -> com.bradara.uel.R.drawable.actions_dislike_filled
                }),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start = UefaTheme.sizes.spacing.small)
                    .size(20.dp),
                colorFilter = when (data.currentState) {
                    LikeDislikeButtonData.State.LIKE -> ColorFilter.tint(tint)
                    LikeDislikeButtonData.State.NONE -> ColorFilter.tint(tint)
                    LikeDislikeButtonData.State.DISLIKE -> ColorFilter.tint(activeTint)
                }
            )
        }
    }
}
