/*
 * Renders a poll vote button in one of three looks chosen by VoteButton from the model's state: an
 * animated button that can still be voted on, a voted button and a half-transparent disabled one.
 * On click the animated button fades its label, plays a raw-resource Lottie animation over itself
 * and, once playback passes halfway, slides a voted button down into place and calls the caller
 * back. All three looks draw the same primary-coloured BaseVoteButton with the icon-and-label
 * ButtonContent, so they share one size and shape.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.annotation.RawRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Ease
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import androidx.compose.ui.res.painterResource
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.pollgames.ui.models.NomineeInfo
import com.bradara.uel.R

@Composable
fun AnimatedVoteButton(
    onButtonClick: () -> Unit = {},
    callbackAnimationDone: () -> Unit,
    @RawRes rawRes: Int
) {
    // Read during composition because composition locals cannot be read inside the onClick lambda
    // where it is used.
    val hapticFeedback = LocalHapticFeedback.current
    // Both states are remembered so they survive recomposition. Click handling sets only
    // playAnimation's targetState, which the visibility and play checks read: no transition runs
    // on playAnimation, so its currentState never follows.
    val isButtonVisible = remember { MutableTransitionState(false) }
    val playAnimation = remember { MutableTransitionState(false) }
    // The composition loads asynchronously from the raw resource, so progress cannot advance until
    // it is ready, even after a click.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
    // Playing is driven by playAnimation.targetState, not by the click directly.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = playAnimation.targetState,
        clipSpec = LottieClipSpec.Progress()
    )

    LaunchedEffect(progress) {
        // Keyed on progress, so this check runs on each new progress value. Once past the halfway
        // mark (frames rarely land on it exactly) the voted button is revealed and the caller is
        // told the animation is done, once.
        if (progress >= 0.5f && !isButtonVisible.targetState) {
            // Setting the target starts the voted button's slide-in; its currentState turns true
            // only when that transition ends, which is what hides the Lottie overlay. The
            // targetState guard keeps callbackAnimationDone from running more than once.
            isButtonVisible.targetState = true
            callbackAnimationDone()
        }
    }

    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Order on click: haptic pulse, then the state change that starts playback and fades the
        // label, then the caller's handler. A repeat click calls onButtonClick again but changes
        // nothing else, because the target is already true.
        BaseVoteButton(
            onClick = {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                playAnimation.targetState = true
                onButtonClick()
            },
            content = {
                AnimatedVisibility(
                    visible = !playAnimation.targetState,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // While the label fades out the button keeps its size from BaseVoteButton's
                    // minimum width and fixed height, so the overlay has a stable frame to sit on.
                    ButtonContent()
                }
            },
        )
        // Declared after the button inside the Box, so it draws on top of it. Its 108 by 52 dp
        // footprint matches VotedVoteButton's own box, letting the voted button cover the animated
        // one.
        Row(
            modifier = Modifier
                .width(108.dp)
                .height(52.dp)
                .padding(horizontal = UefaTheme.sizes.paddingLarge, vertical = UefaTheme.sizes.padding.m)
                .background(Color.Transparent),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(contentAlignment = Alignment.Center) {
                Row {
                    // Shown from the click until the voted button has finished entering, so the
                    // animation and the voted button overlap only during the slide.
                    AnimatedVisibility(
                        visible = playAnimation.targetState && !isButtonVisible.currentState,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // With no progress argument this overload runs its own playback once it
                        // enters composition on the click, alongside the progress state the
                        // halfway check watches. The scale enlarges what is drawn without changing
                        // the measured size.
                        LottieAnimation(
                            composition = composition,
                            modifier = Modifier
                                .padding(start = UefaTheme.sizes.padding.m)
                                .scale(1.6f),
                            alignment = Alignment.CenterStart
                        )
                    }
                }
                Row {
                    AnimatedVisibility(
                        visibleState = isButtonVisible,
                        enter = slideInVertically(
                            animationSpec = tween(durationMillis = 250, easing = Ease),
                            initialOffsetY = { -it + 8 }
                        ),
                        exit = fadeOut()
                    ) {
                        VotedVoteButton()
                    }
                }
            }
        }
    }
}

@Composable
fun BaseVoteButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // The target never changes, so the minimum width is 104 dp from the first frame; the animation
    // only has an effect if a different target is passed.
    val width by animateDpAsState(
        targetValue = 104.dp,
        animationSpec = tween(
            durationMillis = 250,
            easing = easing,
        )
    )
    // The width is a minimum, so a longer label can widen the button while the height stays 48 dp.
    Button(
        onClick = { onClick() },
        modifier = modifier
            .widthIn(min = width)
            .height(48.dp),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = UefaTheme.colors.primary,
            disabledBackgroundColor = UefaTheme.colors.primary.copy(alpha = 0.5f)
        ),
        shape = RoundedCornerShape(UefaTheme.sizes.radius.base),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        content = { content() }
    )
}

/**
 * With enabled false the Button ignores clicks and uses the half-alpha primary background set in
 * BaseVoteButton.
 */
@Composable
fun DisabledVoteButton() {
    BaseVoteButton(
        enabled = false,
        content = {
            ButtonContent()
        },
    )
}

@Composable
fun VoteButton(
    model: NomineeInfo.VoteButtonModel,
    onButtonClick: () -> Unit,
    callbackAnimationDone: () -> Unit,
    @RawRes rawRes: Int?
) {
    when (model.type) {
        // A null rawRes renders nothing in this state.
        NomineeInfo.VoteButtonModel.VoteButtonState.CAN_VOTE -> rawRes?.let {
            AnimatedVoteButton(
                onButtonClick = onButtonClick,
                callbackAnimationDone = callbackAnimationDone,
                rawRes = it
            )
        }

        NomineeInfo.VoteButtonModel.VoteButtonState.IS_VOTED -> VotedVoteButton()
        NomineeInfo.VoteButtonModel.VoteButtonState.IS_DISABLED -> DisabledVoteButton()
        else -> Unit
    }
}

/**
 * Its button keeps the default empty onClick, so it stays enabled and pressable but does nothing
 * when tapped.
 */
@Composable
fun VotedVoteButton() {
    Box(
        modifier = Modifier
            .width(108.dp)
            .height(52.dp)
            .background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        BaseVoteButton(
            content = {
                ButtonContent()
            },
        )
    }
}

@Composable
fun ButtonContent() {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No content description, since the label beside it already names the action; the
        // onPrimary tint keeps the icon readable on the primary background.
        Image(
            painter = painterResource(R.drawable.actions_like),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(UefaTheme.colors.onPrimary)
        )
        // maxLines is 1 so the label cannot grow past the button's fixed 48 dp height.
        AutoDownscaleText(
            modifier = Modifier.padding(start = UefaTheme.sizes.spacing.spacing),
            text = stringResource(R.string.vote_button_label),
            maxLines = 1,
            textStyle = UefaTheme.typography.button,
            color = UefaTheme.colors.onPrimary
        )
    }
}
