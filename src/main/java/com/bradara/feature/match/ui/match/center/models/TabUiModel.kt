package com.bradara.feature.match.ui.match.center.models

import android.os.Parcelable
import com.bradara.android.core.component.ui.ComposeStringBuilder
import kotlinx.parcelize.Parcelize

/**
 * One tab of the match detail header: which tab and its title.
 */
data class TabUiModel(
    val tab: Tab,
    val title: ComposeStringBuilder,
) {
    /**
     * The match detail tabs, in the order the header shows them.
     */
    @Parcelize
    enum class Tab : Parcelable {
        OVERVIEW,
        LINEUPS,
        STATS,
        INFO,
        STANDINGS,
        TIMELINE,
    }
}
