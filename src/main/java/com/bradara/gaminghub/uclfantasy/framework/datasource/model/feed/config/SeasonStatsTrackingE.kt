package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config

/** The feed path and card name of one season statistics card. As the config feed and the config cache hold it. */
data class SeasonStatsTrackingE(
    val apiPath: String?,
    val cardName: String?
)
