/*
 * Player data for the comparison: id and name are required, while team id, field position, avatar
 * URL, team logo URL and country code may be null.
 */
package com.bradara.feature.stats.comparison.data.model

import com.bradara.feature.common.datamodels.player.PlayerFieldPosition

data class StatsComparisonPlayerDataModel(
    val id: String,
    val teamId: String?,
    val name: String,
    val fieldPosition: PlayerFieldPosition?,
    val avatarUrl: String?,
    val teamLogoUrl: String?,
    val countryCode: String?,
)
