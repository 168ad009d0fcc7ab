package com.bradara.gaminghub.predictor.core.ui

/**
 * Sizes of the Draw badge, from the smallest; Draw picks diameter, border and text style by it.
 */
enum class DrawSize {
    SMALL,
    NORMAL,
    MEDIUM,
    BIG
}
