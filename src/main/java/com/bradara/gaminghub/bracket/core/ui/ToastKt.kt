/*
 * Shows toast cards at the bottom of the screen, one at a time, from a queue that any composable
 * inside the wrapper can feed through a composition local. ToastWrapper provides a dispatcher
 * whose show appends to a state list. An effect keyed on the list size moves the head of the list
 * into the current toast and makes it visible. A two-second timer or a finished swipe hides it,
 * and the end of the fade-out snaps the swipe back and takes the next entry. Toast draws one card
 * with a colored strip, an icon, the message and an optional action label.
 */
package com.bradara.gaminghub.bracket.core.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Composables read this outside a ToastWrapper get an anonymous ToastDispatcher that overrides no
 * members.
 */
internal val LocalToastDispatcher = staticCompositionLocalOf<ToastDispatcher> { object : ToastDispatcher {} }

/**
 * Renders one toast card, sized to the screen width minus 32dp, and plays a long-press haptic each
 * time a new ToastData arrives.
 */
@Composable
internal fun BoxScope.Toast(
    modifier: Modifier = Modifier,
    data: ToastData
) {

    val hapticFeedback = LocalHapticFeedback.current
    // On a 360dp-wide screen this gives a 328dp card, leaving 16dp on each side.
    val screenWidth = LocalConfiguration.current.screenWidthDp - 32

    LaunchedEffect(data) {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    }

    Card(
        modifier = modifier.heightIn(min = 104.dp).width(screenWidth.dp),
        shape = Theme.shapes.XS2,
        backgroundColor = Theme.colors.elevation.background,
        elevation = Theme.shadows.elevation02,
        content = {
            Row(modifier = Modifier.matchParentSize(), verticalAlignment = Alignment.CenterVertically) {

                Spacer(modifier = Modifier.width(4.dp).fillMaxHeight().background(data.type.color))

                Spacer(modifier = Modifier.size(20.dp))

                Box(
                    modifier = Modifier.size(56.dp).background(data.type.color, CircleShape),
                    contentAlignment = Alignment.Center,
                    content = {
                        Image(
                            painter = painterResource(data.type.icon),
                            contentDescription = "",
                        )
                    }
                )

                Text(
                    modifier = Modifier.weight(1f, true).padding(horizontal = 16.dp),
                    text = data.message,
                    style = Theme.typography.MR,
                )

                // The label and its tap target appear only when actionLabel is non-null; tapping
                // calls action only if that is also set.
                data.actionLabel?.let {
                    Text(
                        modifier = Modifier.padding(end = 16.dp).clickableThemed(false, onClick = { data.action?.invoke() }),
                        text = it,
                        style = Theme.typography.SB.copy(color = Theme.colors.neutral.text01),
                    )
                }
            }
        }
    )

}

/**
 * Hosts the content, provides the dispatcher and runs the show, hide and swipe cycle for the
 * single visible toast.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ToastWrapper(
    content: @Composable () -> Unit
) {

    val scope = rememberCoroutineScope()
    val swipeState = rememberSwipeableState(initialValue = 0)
    // Screen width in pixels, used as the swipe anchor distance; for example 360dp at density 3
    // gives 1080px.
    val width = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
    var isVisible by remember { mutableStateOf(false) }
    var currentToast: ToastData? by remember { mutableStateOf(null) }
    // Pending toasts in arrival order; the head is removed when it becomes the current toast.
    val toastsMap = remember { mutableStateListOf<ToastData>() }
    val numberOfToasts = toastsMap.size
    var swipeAnimated by remember { mutableStateOf(false) }

    // Hides the toast only while it rests on an anchor
    val toastClose = {
        if (swipeState.direction == 0f) {
            isVisible = false
        }
    }

    // Runs when the fade-out ends; it resets the swipe offset to the center anchor and takes the
    // next pending toast, or null when none is left.
    val showNextToast = {
        scope.launch {
            swipeState.snapTo(targetValue = 0)
        }
        currentToast = toastsMap.removeFirstOrNull()
    }

    // Remembered once, so the provided dispatcher keeps its identity across recompositions and
    // always writes to the same list.
    val toastDispatcher = remember {
        object : ToastDispatcher {
            override fun show(message: String, type: ToastType, actionLabel: String?, action: (() -> Unit)?) {
                toastsMap.add(ToastData(message = message, type = type, actionLabel = actionLabel, action = action))
            }

            override fun dismiss() {
                toastClose()
            }
        }
    }

    // Fades in over 300ms after a 100ms delay and fades out over 100ms; only a finished fade-out
    // moves the queue forward.
    val animationState by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = tween(durationMillis = if (isVisible) 300 else 100, delayMillis = if (isVisible) 100 else 0),
        label = "toastAnimation",
        finishedListener = { if (!isVisible) showNextToast() }
    )

    // Starts the two-second display timer each time the toast becomes visible.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            delay(2000)
            toastClose()
        }
    }

    // Re-runs whenever the list size changes, including the removal done in showNextToast, so the
    // next toast is shown once the alpha is back at 0.
    LaunchedEffect(numberOfToasts) {
        if (currentToast == null && toastsMap.size > 0) showNextToast()
        if (!isVisible && currentToast != null && animationState == 0f) isVisible = true
    }

    // swipeAnimated stays true after the first swipe animation; each later stop of a swipe
    // animation ends in a close.
    LaunchedEffect(swipeState.isAnimationRunning) {
        swipeAnimated = swipeAnimated || swipeState.isAnimationRunning
        if (!swipeState.isAnimationRunning && swipeAnimated) {
            // A toast that settles back at the center stays for one more second; one swiped to
            // either side closes at once.
            if (swipeState.currentValue == 0) delay(1000)
            toastClose()
        }
    }

    CompositionLocalProvider(
        LocalToastDispatcher provides toastDispatcher,
        content = {
            Box {

                content()

                // Sits 16dp above the navigation bar inset; a drag past 20% of the gap to an
                // anchor settles there, for example past 216px of 1080px.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .offset(y = (-16).dp - WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                        .swipeable(
                            state = swipeState,
                            anchors = mapOf(
                                0f to 0,
                                -width to -1,
                                width to 1
                            ),
                            orientation = Orientation.Horizontal,
                            thresholds = { _, _ -> FractionalThreshold(0.2f) }
                        )
                        .alpha(animationState),
                    content = {
                        currentToast?.let { toastData ->
                            Toast(modifier = Modifier.offset { IntOffset(swipeState.offset.value.roundToInt(), 0) }, data = toastData)
                        }
                    }
                )
            }
        }
    )

}
