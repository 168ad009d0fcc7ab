package com.bradara.android.core.component.ui.compose.player

/**
 * Movement states for rankValue, carried in PlayerCardData's rankIndicator.
 */
enum class RankIndicator {
    UP,
    DOWN,
    EQUAL,
}
