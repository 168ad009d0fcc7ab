package com.bradara.android.core.ui.card.statistics.viewmodel

import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardConfig

/**
 * One ranked row of a statistics card: a label, its value and an optional logo.
 */
interface StatisticsItemRowViewModel {
    val name: String
    val value: String
    val subtitle: String?
    val logoUrl: String?
    val config: StatisticsInnerCardConfig?
}
