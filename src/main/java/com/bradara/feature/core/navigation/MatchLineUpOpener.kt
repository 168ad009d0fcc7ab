/*
 * Declares two ways to reach a line-up screen from the same args and lineup status: one opens it
 * and returns nothing, the other returns the MatchLineUpFragment for the caller to place.
 */
package com.bradara.feature.core.navigation

import com.bradara.android.core.ui.matchdetail.lineup.MatchLineUpFragment
import com.bradara.android.core.ui.matchdetail.lineup.MatchLineUpFragmentArgs
import com.bradara.android.core.component.data.LineupStatusModel

interface MatchLineUpOpener {
    fun openMatchLineUp(args: MatchLineUpFragmentArgs, status: LineupStatusModel)
    fun createMatchLineUpFragment(args: MatchLineUpFragmentArgs, status: LineupStatusModel): MatchLineUpFragment
}
