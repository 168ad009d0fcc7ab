/*
 * Shared easing curves, a transform pivot and a faint gradient palette used by the fan pass
 * animations.
 */
package com.bradara.feature.fanpass.front.component.animation

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin

/**
 * The cast narrows the type to CubicBezierEasing, which is the type rotationAnimation requires for
 * its easing parameter.
 */
internal val defaultEasing = LinearOutSlowInEasing as CubicBezierEasing

internal val shimmerEasing = CubicBezierEasing(0.45f, 0.05f, 0.55f, 0.95f)

/**
 * The pivot is centered horizontally and sits 10% down from the top edge.
 */
internal val transformOrigin = TransformOrigin(
    pivotFractionX = 0.5f,
    pivotFractionY = 0.1f
)

private val shimmerColor = Color(0xFFEFF7FF)

/**
 * Alpha runs 0, 0.25, 0, so the gradient is clear at both ends with a faint band in the middle.
 */
internal val shimmerColors = listOf(
    shimmerColor.copy(alpha = 0.0f),
    shimmerColor.copy(alpha = 0.25f),
    shimmerColor.copy(alpha = 0.0f)
)
