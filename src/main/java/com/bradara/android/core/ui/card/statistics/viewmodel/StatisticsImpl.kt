package com.bradara.android.core.ui.card.statistics.viewmodel

/**
 * The statistics hub's cards under one title. They belong to no carousel section, so their swipes
 * are not tracked.
 */
class StatisticsImpl(
    val title: String?,
    val items: List<StatisticsItemCardViewModel>,
) : StatisticsViewModel {

    override fun title(): String? = title

    override fun items(): List<StatisticsItemCardViewModel> = items

    override fun currentSectionId(): String? = null

    override fun currentSectionName(): String? = null
}
