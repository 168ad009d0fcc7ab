package com.bradara.feature.match.ui.match.matchunit

/**
 * Size a match unit is drawn at: medium (lists, cards) or large (headers).
 */
enum class MatchSize {
    M,
    L,
}
