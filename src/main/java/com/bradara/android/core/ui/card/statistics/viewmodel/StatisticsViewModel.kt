package com.bradara.android.core.ui.card.statistics.viewmodel

/**
 * A statistics card of several pages; the section names the carousel for swipe tracking.
 */
interface StatisticsViewModel {
    fun title(): String?
    fun items(): List<StatisticsItemCardViewModel>
    fun currentSectionId(): String?
    fun currentSectionName(): String?
}
