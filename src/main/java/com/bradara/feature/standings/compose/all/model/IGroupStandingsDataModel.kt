package com.bradara.feature.standings.compose.all.model

import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.match.api.model.Group

/**
 * Group data copied field by field into GroupStandingUIModel; nullable fields such as groupName,
 * leagueData and phase pass through unchanged.
 */
public interface IGroupStandingsDataModel {
    public val isLive: Boolean
    public val groupName: String?
    public val competitionId: String
    public val groupId: String
    public val groupTitle: String
    public val lastMatches: List<StandingsTeamRowDataModel>
    public val leagueData: com.bradara.feature.common.datamodels.standings.LeagueDataModel?
    public val config: com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
    public val stageId: String
    public val seasonYear: String?
    public val phase: Group.Phase?
    public val competitionName: String
}
