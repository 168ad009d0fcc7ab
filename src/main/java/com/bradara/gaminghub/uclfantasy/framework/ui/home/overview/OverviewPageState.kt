package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview

import com.bradara.gaminghub.uclfantasy.business.domain.stats.SeasonStats
import javax.inject.Inject

/**
 * Where the overview's carousels were left, so a rebuilt list returns to them: the season
 * statistics card shown, the promotion banner's scroll offset and the match day points chart's
 * scroll position.
 */
class OverviewPageState @Inject constructor() {
    var currentStatsCard: SeasonStats? = null
    var currentStatsCardPosition: Int = 0
    var eotPromoBannerScrollX: Int = 0
    internal var mdByMdChartScrollState: MdByMdChartScrollState = MdByMdChartScrollState()

    fun clear() {
        currentStatsCard = null
        currentStatsCardPosition = 0
        eotPromoBannerScrollX = 0
        mdByMdChartScrollState = MdByMdChartScrollState()
    }
}
