/*
 * Converts standings from the compose UI model and from the legacy card view model into
 * IGroupStandingsDataModelImpl. It also adapts a standings row to the TeamLogoHolder interface,
 * which fromGroupStandings hands to TeamLogoLoader.
 */
package com.bradara.android.core.component.data.standings

import com.bradara.android.core.component.data.TeamDataModel
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModel
import com.bradara.android.core.component.ui.imageloader.TeamLogoHolder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamStatsDataModel

/**
 * Copies the UI model field for field. The standings list is copied into a new ArrayList, so later
 * changes to the source list do not reach this model.
 */
fun GroupStandingUIModel.toDataModel(): IGroupStandingsDataModelImpl {
    return IGroupStandingsDataModelImpl(
        isLive = isLive,
        standings = ArrayList(standings),
        league = league,
        roundId = roundId,
        groupId = groupId,
        groupDisplayName = groupDisplayName,
        seasonYear = seasonYear,
        competitionPhase = competitionPhase,
        groupInternationalName = groupInternationalName,
        groupShortName = groupShortName,
        groupCompetitionId = groupCompetitionId,
        config = config,
    )
}

/**
 * The legacy card model as the data model the compose card renders. The legacy model has no league,
 * phase, season or form guide, so those stay empty (three empty form slots per row, as for a group
 * without a form guide); its bottom link action becomes the top-right one of the same name.
 */
fun GroupStandingsViewModel.toDataModel(): IGroupStandingsDataModelImpl {
    val rows = standings.map { row ->
        val logo = (row as? StandingsTeamRowViewModelImpl)?.clubLogoHolder
        // The stats are converted with toString, and ClubLogoData.of receives the sizes in the
        // order small, medium, big. isPlaceHolder is true only when the logo holder is also a
        // TeamDataModel that reports it.
        StandingsTeamRowDataModel(
            isQualified = row.isQualified,
            isPlaying = row.isPlaying,
            favouriteTeamIndicatiorRes = row.favouriteTeamIndicatiorRes,
            isFavouriteTeam = row.isFavouriteTeam,
            displayRank = row.displayRank,
            teamName = row.teamName,
            teamId = row.teamId,
            competitionId = row.competitionId,
            rank = row.rank,
            clubLogoData = ClubLogoData.of(logo?.logoUrl, logo?.mediumLogoUrl, logo?.bigLogoUrl),
            countryCode = logo?.countryCode,
            standingStats = StandingsTeamStatsDataModel(
                win = row.win.toString(),
                played = row.played.toString(),
                draw = row.draw.toString(),
                loose = row.loose.toString(),
                goalsFor = row.goalsFor.toString(),
                goalsAgainst = row.goalsAgainst.toString(),
                goalDifference = row.goalDifference.toString(),
                points = row.points.toString()
            ),
            isPlaceHolder = (logo as? TeamDataModel)?.isPlaceHolder == true,
            lastMatches = listOf(null, null, null),
            liveScore = null
        )
    }
    // The legacy config holds one favouriteTeamId, which becomes a one-item list, or an empty list
    // when it is null. The link action is matched by name with valueOf, which throws
    // IllegalArgumentException when TopRightLinkAction has no constant of that name.
    val legacyConfig = config
    return IGroupStandingsDataModelImpl(
        isLive = isLive,
        groupCompetitionId = groupCompetitionId,
        groupId = groupId,
        roundId = roundId,
        groupInternationalName = groupInternationalName,
        groupDisplayName = groupDisplayName,
        groupShortName = groupShortName,
        standings = ArrayList(rows),
        league = null,
        config = GroupStandingsDataModelConfig(
            favouriteTeamIds = listOfNotNull(legacyConfig.favouriteTeamId),
            displayRanking = legacyConfig.displayRanking,
            topRightLinkAction = GroupStandingsDataModelConfig.TopRightLinkAction.valueOf(legacyConfig.bottomLinkAction.name),
            enableTeamClickNavigation = legacyConfig.enableTeamClickNavigation,
            favTeamIndicator = legacyConfig.favTeamIndicator,
            competitionLabelViewModel = legacyConfig.competitionLabelViewModel?.let {
                // The competition label is rebuilt from the legacy label's logo, name and active
                // flag, and stays null when the legacy config has no label.
                CompetitionLabelUiModel(it.competitionLogo, it.competitionName, it.isActive)
            }
        ),
        competitionPhase = null,
        seasonYear = null,
    )
}

/**
 * The row's club logo, in its three sizes, and country code, for loading it with TeamLogoLoader.
 */
fun StandingsTeamRowDataModel.toHolder(): TeamLogoHolder {
    // The holder's values are read once, when it is built. The small URL maps to logoUrl, medium
    // to mediumLogoUrl and large to bigLogoUrl.
    val urls = clubLogoData.originalUrls
    val code = countryCode
    return object : TeamLogoHolder {
        override val countryCode: String? = code
        override val logoUrl: String? = urls.small
        override val mediumLogoUrl: String? = urls.medium
        override val bigLogoUrl: String? = urls.large
    }
}
