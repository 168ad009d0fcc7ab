package com.bradara.gaminghub.bracket.core.model

/**
 * Which list of a group's info a stored [GroupInfoItem] row belongs to (both lists share one table).
 */
enum class GroupInfoType(val type: String) {
    OverallRanking("overall_teams_ranking"),
    ActualOutcome("actual_outcome"),
}
