/*
 * Builds a GroupStandingUIModel by assigning each interface property to a UI field, several under
 * other names, such as groupName into roundId, stageId into groupDisplayName and lastMatches into
 * standings.
 */
package com.bradara.feature.standings.compose.all.model

internal fun IGroupStandingsDataModel.toGroupStandingUIModel(): GroupStandingUIModel {
    return GroupStandingUIModel(
        isLive = isLive,
        groupCompetitionId = competitionId,
        groupId = groupId,
        roundId = groupName,
        groupInternationalName = groupTitle,
        groupDisplayName = stageId,
        groupShortName = competitionName,
        standings = lastMatches,
        league = leagueData,
        config = config,
        competitionPhase = phase,
        seasonYear = seasonYear
    )
}
