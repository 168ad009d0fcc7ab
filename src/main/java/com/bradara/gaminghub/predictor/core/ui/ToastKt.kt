/*
 * Queues toast messages and shows them one at a time as a swipeable, fading card at the bottom of
 * the screen, drawn over whatever content it wraps. Callers reach the queue through the dispatcher
 * that ToastWrapper provides in LocalToastDispatcher, and show appends to a state list. Effects
 * keyed on the list size, the visibility flag and the swipe animation move each entry through pop,
 * fade-in, timed or swiped dismissal, fade-out and the next pop. The fade's finish listener
 * advances the queue, so an entry is popped only after the previous card has fully faded out.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The fallback overrides nothing, so calls made outside a ToastWrapper go to ToastDispatcher's own
 * default members. Inside a wrapper, the queueing dispatcher is provided instead.
 */
val LocalToastDispatcher: ProvidableCompositionLocal<ToastDispatcher> =
    staticCompositionLocalOf { object : ToastDispatcher { } }

/**
 * Card for one ToastData: a 4 dp stripe and a 56 dp circle in the type's color, the type's icon,
 * the message filling the remaining width, and an optional tappable label. The BoxScope receiver
 * supplies the matchParentSize used by the Row.
 */
@Composable
fun BoxScope.Toast(
    modifier: Modifier = Modifier, data: ToastData
) {
    val haptic = LocalHapticFeedback.current
    val configuration = LocalConfiguration.current
    // Leaves 32 dp of margin. On a 360 dp wide screen the card is 328 dp, which gives 16 dp on
    // each side when it is centred.
    val screenWidth = configuration.screenWidthDp - 32

    // Keyed on data, so the long-press vibration fires once per distinct toast rather than on
    // every recomposition.
    LaunchedEffect(
        key1 = data,
        block = {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    )
    Card(
        modifier = modifier.heightIn(min = 104.dp).width(screenWidth.dp),
        shape = Theme.shapes.XS2,
        backgroundColor = Theme.colors.elevation.background,
        elevation = Theme.shadows.elevation02,
    ) {
        Row(modifier = Modifier.matchParentSize(), verticalAlignment = Alignment.CenterVertically) {
            Spacer(
                modifier = Modifier.width(4.dp).fillMaxHeight().background(data.type.color)
            )
            Spacer(modifier = Modifier.size(20.dp))
            Box(modifier = Modifier.size(56.dp).background(
                color = data.type.color, CircleShape
            ), contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(
                        id = data.type.icon
                    ),
                    contentDescription = "",
                )
            }
            Text(
                text = data.message,
                modifier = Modifier.weight(1f).padding(
                    horizontal = 16.dp
                ),
                style = Theme.typography.MR,
            )
            // Shown only when actionLabel is non-null. Tapping it runs action if one was given,
            // and does not dismiss the toast.
            data.actionLabel?.let { label ->
                Text(
                    text = label,
                    style = Theme.typography.SB.copy(color = Theme.colors.base.interaction),
                    modifier = Modifier.padding(end = 16.dp)
                        .clickableThemed(bounded = false) { data.action?.invoke() }
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ToastWrapper(
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Anchor values: 0 is the resting position, while -1 and 1 are swiped off to the left or
    // right.
    val swipeableState: SwipeableState<Int> = rememberSwipeableState(0)
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Width in pixels, used as the distance of the side anchors so that a swiped card ends fully
    // off screen.
    val screenWidth = with(density) { configuration.screenWidthDp.dp.toPx() }
    // showToast drives the fade target. currentToast is the entry being drawn and stays set while
    // it fades out.
    var showToast by remember { mutableStateOf(false) }
    var currentToast by remember { mutableStateOf<ToastData?>(null) }

    // Pending toasts in arrival order. Each add or pop changes the size, which restarts the queue
    // effect below.
    val toastQueue = remember { mutableStateListOf<ToastData>() }
    // Latches true once any swipe animation has run, so the settle effect does nothing on its
    // first launch.
    var swipeAnimated by remember { mutableStateOf(false) }
    // Only hides the toast when no swipe or swipe animation is in progress
    val dismissToast = {
        if (swipeableState.direction == 0f) {
            showToast = false
        }
    }
    // Snaps the card back to the centre anchor and pops the next entry. On an empty queue
    // currentToast becomes null and nothing is drawn.
    val showNextToast = {
        scope.launch {
            swipeableState.snapTo(0)
        }
        currentToast = toastQueue.removeFirstOrNull()
    }

    // Remembered so callers keep one object. dismiss goes through dismissToast, so it is ignored
    // while the card is being dragged.
    val toastDispatcher = remember {
        object : ToastDispatcher {
            override fun show(message: String, type: ToastType, actionLabel: String?, action: (() -> Unit)?) {
                toastQueue.add(ToastData(message = message, type = type, actionLabel = actionLabel, action = action))
            }
            override fun dismiss() {
                dismissToast()
            }
        }
    }

    // Fade-in waits 100 ms and then runs for 300 ms. Fade-out runs for 100 ms with no delay, and
    // its finish pops the next entry.
    val animatedAlpha by animateFloatAsState(
        targetValue = if (showToast) 1f else 0f,
        animationSpec = tween(
            durationMillis = if (showToast) 300 else 100,
            delayMillis = if (showToast) 100 else 0
        ), label = "toastAnimation",
        finishedListener = {
            if (!showToast) {
                showNextToast()
            }
        }
    )
    // Each time showToast turns true, the card is hidden 2000 ms later unless it is being dragged.
    // Turning false cancels the pending wait.
    LaunchedEffect(
        key1 = showToast,
        block = {
            if (showToast) {
                delay(2000)
                dismissToast()
            }
        },
    )

    // Pops an entry when nothing is current, then starts the fade-in only once alpha is 0. A toast
    // added while another is showing waits until that card's fade-out pops it.
    LaunchedEffect(
        key1 = toastQueue.size,
        block = {
            if (currentToast == null && toastQueue.isNotEmpty()) {
                showNextToast()
            }
            if (!showToast && currentToast != null && animatedAlpha == 0f) {
                showToast = true
            }
        }
    )

    // After a swipe animation stops, a card that sprang back to the centre is hidden 1000 ms
    // later. A card at a side anchor is hidden at once.
    LaunchedEffect(
        key1 = swipeableState.isAnimationRunning, block = {
            swipeAnimated = swipeAnimated || swipeableState.isAnimationRunning
            if (!swipeableState.isAnimationRunning && swipeAnimated) {
                if (swipeableState.currentValue == 0) {
                    delay(1000)
                }
                dismissToast()
            }
        },
    )

    CompositionLocalProvider(LocalToastDispatcher provides toastDispatcher) {

        Box(modifier = Modifier) {
            content()
            // The layer is lifted 16 dp plus the navigation bar inset, and above the keyboard by
            // imePadding. Swipes use a 30% threshold between anchors, so at a width of 720 px a
            // release past 216 px commits to the side anchor.
            Box(
                modifier = Modifier
                    .imePadding()
                    .align(Alignment.BottomCenter)
                    .offset(y = (-16).dp - WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                    .swipeable(
                        state = swipeableState,
                        anchors = mapOf(0f to 0, -screenWidth to -1, screenWidth to 1),
                        orientation = Orientation.Horizontal,
                        thresholds = { _, _ -> FractionalThreshold(0.3f) },
                    )
                    .alpha(animatedAlpha)
            ) {
                currentToast?.let {
                    // The swipeable modifier only tracks the drag; this offset is what moves the
                    // card horizontally.
                    Toast(
                        modifier = Modifier.offset {
                            IntOffset(
                                x = swipeableState.offset.value.roundToInt(), y = 0
                            )
                        },
                        data = it,
                    )
                }
            }
        }
    }
}
