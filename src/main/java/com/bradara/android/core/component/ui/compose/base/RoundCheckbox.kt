/*
 * Draws a round checkbox: a circle with a check mark that animates in and out. RoundCheckbox turns
 * the checked flag into an On or Off state, wraps the caller's callback in a toggle modifier with
 * an unbounded ripple, and passes the state to RoundCheckboxImpl. RoundCheckboxImpl animates a
 * draw fraction between 0 and 1 from that state, then draws the circle and the matching part of a
 * cached check path on a Canvas.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.state.ToggleableState.Off
import androidx.compose.ui.state.ToggleableState.On
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/* =============
    Definitions
   ============= */

private val rippleRadius: Dp = 24.dp
/**
 * The padding surrounds the 20dp box, so the drawn control takes 24dp in each direction.
 */
private val padding = 2.dp
private val boxSize = 20.dp
private val boxRadius = boxSize / 2
private val borderStrokeWidth = 1.5.dp
/**
 * The check mark stroke is as wide as the padding, 2dp.
 */
private val checkStrokeWidth = padding

/* ===========
    Checkbox
   =========== */

@Composable
fun RoundCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxDefaults.colors()
) {
    val toggleableState = if (checked) On else Off
    // The callback gets the negated flag, so a tap on a checked box reports false.
    val onClick = if (onCheckedChange != null) {
        { onCheckedChange(!checked) }
    } else {
        null
    }

    // Remembered so the same interaction source, and with it any running ripple, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // With no callback the box gets no toggle modifier, so it has no click handling, no ripple and
    // no checkbox role.
    val triStateToggleable = onClick?.let {
        Modifier.triStateToggleable(
            state = toggleableState,
            interactionSource = interactionSource,
            indication = ripple(
                bounded = false,
                radius = rippleRadius,
            ),
            enabled = enabled,
            role = Role.Checkbox,
            onClick = onClick
        )
    } ?: Modifier

    // The enabled flag is passed as checked, which the color lookups below receive as their first
    // argument.
    RoundCheckboxImpl(
        checked = enabled,
        value = toggleableState,
        modifier = modifier
            .then(triStateToggleable)
            .padding(padding),
        colors = colors
    )
}

@Composable
fun RoundCheckboxImpl(
    checked: Boolean,
    value: ToggleableState,
    modifier: Modifier,
    colors: CheckboxColors,
) {
    val transition = updateTransition(targetState = value)

    // The fraction is 0 for Off and 1 for any other state; it sets how much of the check path is
    // drawn.
    val checkDrawFraction by transition.animateFloat(
        label = "",
        transitionSpec = {
            when {
                // Unchecking shrinks the mark over 100ms.
                targetState == Off -> tween(100)
                // Checking jumps straight to the full mark after a 100ms delay; changes between
                // states other than Off use a spring.
                initialState == Off -> snap(100)
                else -> spring()
            }
        }
    ) { if (it == Off) 0f else 1f }

    val checkCache = remember { CheckDrawingCache() }

    val checkColor by colors.checkmarkColor(value)
    val boxColor by colors.boxColor(checked, value)
    val borderColor by colors.borderColor(checked, value)

    Canvas(
        modifier
            .wrapContentSize(Alignment.Center)
            .size(boxSize)
    ) {
        val strokeWidth = borderStrokeWidth.toPx()

        drawCircle(
            color = borderColor,
            radius = boxRadius.toPx(),
            style = Stroke(strokeWidth)
        )

        // The fill uses the same radius as the border and is drawn after it, so it covers the
        // inner half of the border stroke.
        drawCircle(
            color = boxColor,
            radius = boxRadius.toPx(),
            style = Fill
        )

        val checkmarkStyle = Stroke(
            width = checkStrokeWidth.toPx(),
            cap = StrokeCap.Round
        )

        // The check points are fractions of the smaller side; on a 60px canvas they are (13.5,
        // 27), (25.5, 40.2) and (46.5, 18).
        val canvasSize = size.minDimension

        // The path is reset before it is rebuilt, so each draw starts from an empty path instead
        // of adding to the old one.
        checkCache.path.reset()
        checkCache.path.moveTo(canvasSize * 0.225f, canvasSize * 0.45f)
        checkCache.path.lineTo(canvasSize * 0.425f, canvasSize * 0.67f)
        checkCache.path.lineTo(canvasSize * 0.775f, canvasSize * 0.3f)

        checkCache.pathMeasure.setPath(checkCache.path, false)
        checkCache.checkPath.reset()
        // Copies the first fraction of the path's length into checkPath; at a fraction of 0.5,
        // half the mark's total length is drawn.
        checkCache.pathMeasure.getSegment(
            0f,
            checkCache.pathMeasure.length * checkDrawFraction,
            checkCache.checkPath,
            true
        )

        drawPath(path = checkCache.checkPath, color = checkColor, style = checkmarkStyle)
    }
}

/**
 * The paths kept between draws of the check mark: the whole mark, its measure, and the part of it
 * drawn at the current fraction.
 */
private class CheckDrawingCache(
    val path: Path = Path(),
    val pathMeasure: PathMeasure = PathMeasure(),
    val checkPath: Path = Path(),
)
