package com.bradara.android.core.ui.card.statistics.datahelper

import com.bradara.android.core.rest.model.Statistic

/**
 * Keys are Statistic.Type names, so a second put for one type replaces the first.
 */
class StatisitcsCardTitleInfo(val title: String) {

    val values = hashMapOf<String, String?>()
    val extras = hashMapOf<String, String?>()

    /** Titles under their own keys (such as KEY_SEASON_STATS); read back from values. */
    val keyTitles get() = values

    /** Labels of the summary rows (KEY_GOALS_SCORED...); read back from extras. */
    val summaryLabels get() = extras

    fun addTitle(type: Statistic.Type, s: String?) {
        values[type.name] = s
    }

}
