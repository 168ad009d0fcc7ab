package com.bradara.gaminghub.uclfantasy.business.domain.config

import java.io.Serializable

/** The feed path and card name of one season statistics card. */
data class SeasonStatsTracking(
    val apiPath: String?,
    val cardName: String?
) : Serializable
