package com.bradara.android.core.ui.card.statistics.datahelper

import com.bradara.android.core.rest.model.Statistic

/**
 * Keys are Statistic.Type names, so a second put for one type replaces the first.
 */
class StatisitcsCardTitleInfo(val title: String) {

    val values = hashMapOf<String, String?>()
    val extras = hashMapOf<String, String?>()

    fun putValue(type: Statistic.Type, s: String?) {
        values[type.name] = s
    }

}
