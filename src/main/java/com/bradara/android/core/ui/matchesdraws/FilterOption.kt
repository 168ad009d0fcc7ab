package com.bradara.android.core.ui.matchesdraws

import androidx.annotation.StringRes

/**
 * One choice of the match list's filter: which matches to show, and the text naming it.
 */
data class FilterOption(val type: Type, @StringRes val label: Int) {

    enum class Type {
        /** All matches, grouped by group or by kick-off time. */
        DEFAULT,

        /** Only the matches being played now. */
        LIVE
    }
}
