package com.bradara.android.core

import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsItemRowViewModel

/**
 * The rows ordered by their numeric value as [sortType] asks: ASCENDING smallest first,
 * DESCENDING largest first, AS_IS as given. Rows whose value is not a number go last.
 */
fun List<StatisticsItemRowViewModel>.sortByValue(sortType: Statistic.SortType): List<StatisticsItemRowViewModel> =
    when (sortType) {
        Statistic.SortType.ASCENDING ->
            sortedWith(compareBy(nullsLast()) { it.value.toDoubleOrNull() })
        Statistic.SortType.DESCENDING ->
            sortedWith(compareBy(nullsLast(reverseOrder())) { it.value.toDoubleOrNull() })
        Statistic.SortType.AS_IS -> this
    }
