/*
 * Team data for the comparison: a duplicate-free set of competition ids, an optional logo URL, a
 * string-to-string country name map and a national-team flag.
 */
package com.bradara.feature.stats.comparison.data.model

data class StatsComparisonTeamDataModel(
    val competitionIds: Set<String>,
    val id: String,
    val name: String,
    val logoUrl: String?,
    val displayCountryNameMap: Map<String, String>,
    val isNational: Boolean,
)
