package com.bradara.feature.stats.common

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingUtil
import com.bradara.gaminghub.uclfantasy.business.FantasyUtils

object StatsScreenTrackingDefinitionProvider {

    fun statsHubTracking(
        competition: Competition,
        competitionPhase: CompetitionPhaseModel
    ): ScreenTrackingDefinition {
        // Only the hub uses the phase name as pageSubtype. The players and teams pages use a fixed
        // subtype.
        val phase = TrackingUtil.phaseName(competitionPhase)
        // The URL parts are the "stats/" prefix, the phase name and a trailing slash.
        val url = FantasyUtils.concatThree(
            "stats/",
            TrackingUtil.phaseName(competitionPhase),
            "/"
        )
        return ScreenTrackingDefinition(
            level2 = "stats",
            pageName = "stats hub",
            pageType = "stats",
            pageSubtype = phase,
            competition = competition,
            url = url
        )
    }

    /**
     * The phase appears only in the URL. pageSubtype stays "players" for every phase.
     */
    fun playersTracking(
        competition: Competition,
        competitionPhase: CompetitionPhaseModel
    ): ScreenTrackingDefinition {
        val url = FantasyUtils.concatThree(
            "stats/",
            TrackingUtil.phaseName(competitionPhase),
            "/players/"
        )
        return ScreenTrackingDefinition(
            level2 = "stats",
            pageName = "stats per players",
            pageType = "stats",
            pageSubtype = "players",
            competition = competition,
            url = url
        )
    }

    /**
     * The phase appears only in the URL. pageSubtype stays "teams" for every phase.
     */
    fun teamsTracking(
        competition: Competition,
        competitionPhase: CompetitionPhaseModel
    ): ScreenTrackingDefinition {
        val url = FantasyUtils.concatThree(
            "stats/",
            TrackingUtil.phaseName(competitionPhase),
            "/teams/"
        )
        return ScreenTrackingDefinition(
            level2 = "stats",
            pageName = "stats per teams",
            pageType = "stats",
            pageSubtype = "teams",
            competition = competition,
            url = url
        )
    }

}
