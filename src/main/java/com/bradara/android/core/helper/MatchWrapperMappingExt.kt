package com.bradara.android.core.helper

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.matchdetail.lineup.MatchLineUpFragmentArgs
import com.bradara.android.core.component.data.LineupStatusModel
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.navigation.MatchInfoFragmentArgs
import com.bradara.feature.core.navigation.MatchStatisticsFragmentArgs

/**
 * The theme uses the invited competition when one matches both teams, otherwise the match's own
 * competition. The lineup counts as available only if the match is finished and lineup status is
 * not NOT_AVAILABLE.
 */
internal fun MatchWrapper.toLineUpArgs(settingsHelper: SettingsHelperV2, isEnablingHighlightMode: Boolean): MatchLineUpFragmentArgs {
    return MatchLineUpFragmentArgs(
        matchId = id,
        homeTeamId = homeTeam.id,
        awayTeamId = awayTeam.id,
        seasonYear = seasonYear.toString(),
        competitionId = competitionId,
        competitionThemeId = settingsHelper.getInvitedCompetition(
            homeTeam.id,
            awayTeam.id,
            competitionId,
        )?.competitionId ?: competitionId,
        competitionPhase = CompetitionPhaseModel.values().firstOrNull { it.name == round?.phase?.name },
        displayAdBanner = isFinished() && LineupStatusModel.NOT_AVAILABLE != lineupStatus,
        displayLineupHeaderTitle = isEnablingHighlightMode,
    )
}

/**
 * The statistics tab's arguments: the match, its teams, competition, season and round phase.
 */
internal fun MatchWrapper.toStatisticsArgs(): MatchStatisticsFragmentArgs = MatchStatisticsFragmentArgs(
    matchId = id,
    homeTeamId = homeTeam.id,
    awayTeamId = awayTeam.id,
    competitionId = competitionId,
    seasonYear = seasonYear.toString(),
    phaseName = round?.phase?.name
)

/**
 * The info tab's arguments: the match, its season, competition, round phase and teams.
 */
internal fun MatchWrapper.toInfoArgs(): MatchInfoFragmentArgs = MatchInfoFragmentArgs(
    matchId = id,
    seasonYear = seasonYear.toString(),
    competitionId = competitionId,
    phaseName = round?.phase?.name,
    homeTeamId = homeTeam.id,
    awayTeamId = awayTeam.id
)
