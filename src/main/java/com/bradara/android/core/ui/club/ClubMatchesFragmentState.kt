/*
 * Three states for the matches list: loading, a successful list of match items, or an error
 * without details.
 */
package com.bradara.android.core.ui.club

import com.bradara.android.core.ui.matchesScreen.data.MatchItem

sealed class ClubMatchesFragmentState {
    object Loading : ClubMatchesFragmentState()
    data class Success(val matches: List<MatchItem>) : ClubMatchesFragmentState()
    object Error : ClubMatchesFragmentState()
}
