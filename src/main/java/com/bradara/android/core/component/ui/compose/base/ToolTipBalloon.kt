/*
 * Shows a text tooltip balloon anchored to wrapped content, with its visibility driven by a
 * Boolean state that the caller owns. Whenever the anchor block recomposes, a true state shows the
 * balloon on the side given by align, and a false state dismisses it. The default builder takes
 * its style from the theme. Its dismiss listener writes false back into the same state, so a touch
 * outside closes the balloon and also keeps the state in step.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextAlign

import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The default builder ties dismissal to the given state. A caller who passes a custom builder must
 * reset the state on dismiss, or the state stays true after the balloon closes.
 */
@Composable
fun ToolTipBalloon(
    modifier: Modifier = Modifier,
    title: String,
    align: BalloonAlign = BalloonAlign.BOTTOM,
    isToolTipBaloonShownState: MutableState<Boolean>,
    builder: Balloon.Builder = createBallonBuilder(
        remember(isToolTipBaloonShownState) { { isToolTipBaloonShownState.value = false } }
    ),
    content: @Composable (BoxScope.() -> Unit)
) {
    Balloon(
        modifier = Modifier.wrapContentSize(),
        builder = builder,
        balloonContent = {
            Text(
                modifier = Modifier.wrapContentSize(),
                text = title,
                color = UefaTheme.colors.neutrals.tooltipText,
                textAlign = TextAlign.Center,
                style = UefaTheme.typography.tooltipText
            )
        }
    ) { balloonWindow ->
        if(isToolTipBaloonShownState.value) {
            // Reading the state above makes this block recompose when the state changes, which
            // shows or dismisses the balloon.
            when(align) {
                BalloonAlign.START -> balloonWindow.showAlignStart()
                BalloonAlign.END -> balloonWindow.showAlignEnd()
                BalloonAlign.TOP -> balloonWindow.showAlignTop()
                BalloonAlign.BOTTOM -> balloonWindow.showAlignBottom()
                // Any other alignment does not show the balloon
                else -> Unit
            }
        } else {
            balloonWindow.dismiss()
        }

        // The caller's modifier goes on this anchor box, while the Balloon itself only wraps its
        // content.
        Box(modifier = modifier.wrapContentSize()) {
            content.invoke(this)
        }
    }
}

/**
 * The onDismiss parameter is noinline because it is captured in the listener lambda and cannot be
 * inlined.
 */
@Composable
private inline fun createBallonBuilder(
    noinline onDismiss: () -> Unit,
): Balloon.Builder {
    val sizes = UefaTheme.sizes
    val colors = UefaTheme.colors
    return rememberBalloonBuilder {
        setArrowSize(10)
        setCornerRadius(34f)
        // The Dp sum becomes a whole number by truncation, so 8.5 would become 8.
        setPaddingTop((sizes.spacing.xs2Spacing + sizes.spacing.xs3Spacing).value.toInt())
        setPaddingBottom((sizes.spacing.xs2Spacing + sizes.spacing.xs3Spacing).value.toInt())
        setPaddingLeft(sizes.spacing.mSpacing.value.toInt())
        setPaddingRight(sizes.spacing.mSpacing.value.toInt())
        setHeight(BalloonSizeSpec.WRAP)
        setBalloonOverlayAnimation(BalloonOverlayAnimation.NONE)
        setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
        // Under ALIGN_BALLOON, 0.5 centres the arrow along the balloon's edge.
        setArrowPosition(0.5f)
        setWidth(BalloonSizeSpec.WRAP)
        setIsVisibleOverlay(true)
        setArrowOrientation(ArrowOrientation.TOP)
        backgroundColor = colors.neutrals.tooltipBackground.toArgb()
        setBalloonAnimation(BalloonAnimation.OVERSHOOT)
        dismissWhenTouchOutside = true
        isFocusable = false
        setOnBalloonDismissListener { onDismiss() }
    }
}
