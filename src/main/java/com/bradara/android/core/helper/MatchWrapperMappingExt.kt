package com.bradara.android.core.helper

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.matchdetail.lineup.MatchLineUpFragmentArgs
import com.bradara.android.core.component.data.LineupStatusModel

/**
 * Comments use the invited competition when one matches both teams, otherwise the match's own
 * competition. The lineup counts as finished only if the match is finished and lineup status is
 * not NOT_AVAILABLE.
 */
internal fun MatchWrapper.toLineUpArgs(settingsHelper: SettingsHelperV2, isEnablingHighlightMode: Boolean): MatchLineUpFragmentArgs {
    return MatchLineUpFragmentArgs(
        matchId = matchData.matchId,
        homeTeamId = matchData.homeTeam.id,
        awayTeamId = matchData.awayTeam.id,
        seasonId = matchData.seasonYear.toString(),
        competitionId = matchData.competitionId,
        competitionAllowingComments = settingsHelper.getInvitedCompetition(
            matchData.homeTeam.id,
            matchData.awayTeam.id,
            matchData.competitionId,
        )?.competitionId ?: matchData.competitionId,
        competitionPhase = matchData.round?.competitionPhase,
        finished = isFinished() && LineupStatusModel.NOT_AVAILABLE != lineupStatus(),
        isEnablingHighlightMode = isEnablingHighlightMode,
    )
}
