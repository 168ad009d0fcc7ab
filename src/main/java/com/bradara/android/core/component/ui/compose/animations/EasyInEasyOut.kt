/*
 * Defines the shared cubic Bézier curve with control points (0, 0.2) and (0.8, 1).
 */
package com.bradara.android.core.component.ui.compose.animations

import androidx.compose.animation.core.CubicBezierEasing

val easing = CubicBezierEasing(
    0f,
    0.2f,
    0.8f,
    1f
)
