/*
 * Shows a transient snackbar that fades in and slides up from the bottom of its layout while the
 * shared visible flag is true, then hides it after the data's duration. SnackbarComponent owns the
 * animation and the timer, and CustomSnackbar draws the content: an optional icon, a message of up
 * to two lines and an optional clickable action label. The visible flag in SnackbarState is read
 * by both AnimatedVisibility and the timer effect. Setting it to false from either place starts
 * the exit animation.
 */
package com.bradara.android.core.component.ui.compose.snackbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

/**
 * Fixed height used both to size the snackbar and to work out the slide distance in
 * SnackbarComponent.
 */
val snackbarHeight = 56.dp

@Composable
fun SnackbarComponent(
    modifier: Modifier,
    data: SnackbarData,
    state: SnackbarState,
    onShown: () -> Unit = {},
    onDismissed: (Boolean) -> Unit = {}
) {
    // Converts the dp height to whole pixels for the slide lambdas, which take pixel offsets. At
    // density 2.0, 56dp becomes 112px.
    val heightPx = with(LocalDensity.current) { snackbarHeight.toPx().roundToInt() }

    AnimatedVisibility(
        visible = state.visible.value,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The slide runs on top of the parent fade. A positive offset of a quarter height (28px at
        // density 2.0) means it enters from slightly below and exits downward.
        ConstraintLayout(
            modifier = modifier
                .animateEnterExit(
                    enter = slideInVertically { heightPx / 4 },
                    exit = slideOutVertically { heightPx / 4 }
                )
        ) {
            // Only one reference is needed. Linking it to both horizontal edges and the bottom
            // centres the snackbar horizontally at the bottom of the layout.
            val (snackbarRef) = createRefs()

            CustomSnackbar(
                modifier = Modifier.constrainAs(snackbarRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
                data = data
            )
        }
    }

    // Hides the snackbar once its display duration has elapsed
    LaunchedEffect(state, state.visible.value) {
        // Restarts whenever the state or its visibility changes, cancelling any earlier timer.
        // The visibility check below means the callbacks run only if still shown.
        delay(data.duration.value)
        // Calls onShown first, then clears the flag. onDismissed then receives the value just
        // written, which is false.
        if (state.visible.value) {
            onShown()

            state.visible.value = false

            onDismissed(state.visible.value)
        }
    }
}

@Composable
fun CustomSnackbar(
    modifier: Modifier,
    data: SnackbarData
) {
    // When action is null, the action slot lambda emits nothing, so no label is drawn.
    val action = data.action

    Snackbar(
        modifier = modifier
            .wrapContentWidth(align = Alignment.CenterHorizontally)
            .height(snackbarHeight)
            .clip(RoundedCornerShape(UefaTheme.sizes.corner.radius)),
        action = {
            action?.let {
                // The box fills the action slot's width and centres the label, with end padding
                // taken from the theme.
                Box(
                    modifier = Modifier
                        .wrapContentWidth(align = Alignment.CenterHorizontally)
                        .fillMaxWidth()
                        .padding(end = UefaTheme.sizes.dimens.padding)
                ) {
                    // Only the label text is clickable, so taps elsewhere on the snackbar do not
                    // run the action.
                    Text(
                        text = it.label.resolveComposable(),
                        modifier = Modifier
                            .clickable { it.onClick() }
                            .align(Alignment.Center),
                        color = UefaTheme.colors.accent.text,
                        style = UefaTheme.typography.action,
                    )
                }
            }
        },
        backgroundColor = UefaTheme.colors.surface.background
    ) {
        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no icon resource, both the image and its spacer are skipped, so the message
            // starts at the leading edge.
            data.iconRes?.let {
                val authImage = LocalContext.current.getDrawable(it)
                authImage?.setTint(UefaTheme.colors.surface.content.toArgb())

                Image(
                    painter = drawablePainter(it),
                    contentDescription = "",
                    modifier = Modifier.size(UefaTheme.sizes.dimens.icon)
                )

                Spacer(modifier = Modifier.width(UefaTheme.sizes.dimens.gap))
            }

            // Limited to two lines so the message fits inside the fixed snackbar height.
            Text(
                text = data.message.resolveComposable(),
                color = UefaTheme.colors.surface.content,
                style = UefaTheme.typography.body,
                maxLines = 2
            )
        }
    }
}
