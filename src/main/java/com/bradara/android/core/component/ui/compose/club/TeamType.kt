/*
 * Ties each team kind to a string resource; get returns NATIONAL_TEAM when the flag is true and
 * CLUB otherwise.
 */
package com.bradara.android.core.component.ui.compose.club

import androidx.annotation.StringRes
import com.bradara.android.core.component.ui.compose.R

enum class TeamType(@StringRes val resId: Int) {
    CLUB(R.string.core_lib_team_club),
    NATIONAL_TEAM(R.string.core_lib_team_national);

    companion object {
        fun get(typeIsNational: Boolean) = if (typeIsNational) NATIONAL_TEAM else CLUB
    }
}
