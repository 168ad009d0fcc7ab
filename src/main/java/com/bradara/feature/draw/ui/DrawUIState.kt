package com.bradara.feature.draw.ui

/**
 * The state of a draw as the screens show it: before, during or after the draw.
 */
enum class DrawUIState {
    UPCOMING,
    LIVE,
    FINISHED
}
