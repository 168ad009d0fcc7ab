package com.bradara.feature.match.ui.match.center.models

import android.os.Parcelable
import androidx.annotation.StringRes
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.uel.R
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
    enum class Tab(@StringRes val nameResOnStock: Int) : Parcelable {
        OVERVIEW(R.string.core_lib_match_detail_tab_overview),
        LINEUPS(R.string.core_lib_match_detail_tab_lineup),
        STATS(R.string.core_lib_match_detail_tab_stats),
        INFO(R.string.core_lib_match_detail_tab_match_info),
        STANDINGS(R.string.core_lib_match_detail_tab_standings),
        TIMELINE(R.string.core_lib_match_detail_tab_timeline),
    }
}
