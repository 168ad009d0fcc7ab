package com.bradara.feature.match.ui.data.legacy

/**
 * Which side won a match or tie, or whether it was drawn.
 */
enum class MatchWinnerStateModel {
    HOME,
    AWAY,
    DRAW,
}
