package com.bradara.feature.common.datamodels.general

/**
 * The tabs of the screens whose tabs the remote settings switch on and off.
 */
enum class RsTab {
    OVERVIEW,
    MATCHES,
    STANDINGS,
    STATISTICS,
    LINEUPS,
    TIMELINE,
    UPDATES,
    INFO,
    VIDEOS,
    ARTICLES,
    RANKING,
    BRACKET,
    GUIDES,
    FESTIVAL,
    HOW_IT_WORKS,
    MATCH_STATS,
    SEASON_STATS,
}
