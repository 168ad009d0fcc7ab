package com.bradara.feature.match.ui.match.matchunit.horizontal

/**
 * Where a match unit is shown, which decides some of its parts (e.g. highlights as a button on a
 * card, as text in the match detail header).
 */
enum class MatchUnitPlacement {
    MATCH_CARD,
    MATCH_DETAIL_HEADER,
    HOSPITALITY,
}
