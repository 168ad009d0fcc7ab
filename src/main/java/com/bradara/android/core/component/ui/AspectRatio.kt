package com.bradara.android.core.component.ui

/**
 * The image and video ratios the cards use, as width divided by height.
 */
enum class AspectRatio(val value: Float) {
    WIDE_SCREEN(16f / 9f),
    SQUARE(1f)
}
