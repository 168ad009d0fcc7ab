package com.bradara.feature.match.ui.match.data

import androidx.annotation.StringRes
import com.bradara.uel.R

/**
 * The tabs of the matches screen. A tab's sponsor placement is tagged with the tab's name.
 */
enum class MatchesTab(@StringRes val titleRes: Int) {
    FIXTURES_AND_RESULTS(R.string.matches_tab_fixtures_and_results),
    BRACKET(R.string.matches_tab_bracket);

    val sponsorTag: String
        get() = name
}
