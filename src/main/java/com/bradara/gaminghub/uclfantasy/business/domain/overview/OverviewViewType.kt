/*
 * Numbers the overview list view types from 1 to 22. These values are separate from
 * OverviewCardTypeEnum.viewType; player of the match, for example, is 15 there but 19 here.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.overview

enum class OverviewViewType(val viewType: Int) {
    SPONSOR_BANNER(1), DISMISSIBLE(2), MANAGE_TEAM(3), EDITORIAL(4), LEAGUE(5), MDSTATUS(6), SEASON_POINTS(7), DREAM_TEAM(
        8
    ),
    UCL_APP_MATCHES(9), UCL_APP_RULES(10), UCL_APP_SETTINGS(11), Ad_BANNER(12), EOTCardType(13), SEASON_STATS(14), LIVE_TEAM(
        15
    ),
    TOP_PERFORMER(16), AVERAGE_MD_SCORE_GRAPH(17), TOTAL_PTS_GLOBAL_RANK(18), PLAYER_OF_THE_MATCH_CARD(
        19
    ),
    NOTIFICATION_MESSAGE_CARD(20),

    EOT_PROMO_SLIDER(21),

    EOT_DREAM_TEAM(22),
}
