package com.bradara.android.core.ui.card.matchgroup

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.homefeed.data.legacy.teasers.MatchGroupDetailsArgs
import com.bradara.feature.homefeed.data.legacy.teasers.toTeamDetailArgs

/**
 * seasonYear becomes a string, and competitionPhase is null when the round or its phase is
 * missing.
 */
fun MatchWrapper.toMatchGroupDetailsArgs() = MatchGroupDetailsArgs(
    matchId = match.id,
    competitionId = match.competitionId,
    homeTeamArgs = match.homeTeam.toTeamDetailArgs(),
    awayTeamArgs = match.awayTeam.toTeamDetailArgs(),
    seasonYear = match.seasonYear.toString(),
    competitionPhase =
        match.round
            ?.phase
            ?.name,
)
