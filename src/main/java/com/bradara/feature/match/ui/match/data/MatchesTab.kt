package com.bradara.feature.match.ui.match.data

/**
 * The tabs of the matches screen. A tab's sponsor placement is tagged with the tab's name.
 */
enum class MatchesTab {
    FIXTURES_AND_RESULTS,
    BRACKET;

    val sponsorTag: String
        get() = name
}
