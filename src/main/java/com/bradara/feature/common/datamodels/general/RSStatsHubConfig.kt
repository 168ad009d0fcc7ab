package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

/**
 * Which statistics the stats hub shows: the overview charts and the groups of the player and
 * team tabs.
 */
@JsonClass(generateAdapter = true)
data class RSStatsHubConfig(
    val overviewPlayerStats: Group? = null,
    val overviewTeamStats: Group? = null,
    val playerStatsGroups: List<Group>? = null,
    val teamStatsGroups: List<Group>? = null,
) {
    /**
     * A group of statistics with its name by language code.
     */
    @JsonClass(generateAdapter = true)
    data class Group(
        val statsGroupName: Map<String, String>,
        val stats: List<Category>,
    )

    /**
     * One statistic, by its key, and how its ranking is sorted.
     */
    @JsonClass(generateAdapter = true)
    data class Category(
        val statsKey: String,
        val applySorting: Boolean = true,
        val order: Order = Order.DESC,
    )
}
