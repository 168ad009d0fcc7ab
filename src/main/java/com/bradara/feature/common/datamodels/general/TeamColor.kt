package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

/**
 * The colour (a "#RRGGBB" string) that stands for one team in a content's settings, e.g. the
 * goal celebration's team colour.
 */
@JsonClass(generateAdapter = true)
data class TeamColor(
    val teamId: String? = null,
    val color: String? = null,
)
