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
        // Only the hub uses the phase name as its subtype. The players and teams pages use a fixed
        // subtype; the page name is built from the URL.
        val phase = TrackingUtil.phaseName(competitionPhase)
        // The URL parts are the "stats/" prefix, the phase name and a trailing slash.
        val url = FantasyUtils.concatThree(
            "stats/",
            TrackingUtil.phaseName(competitionPhase),
            "/"
        )
        return ScreenTrackingDefinition(
            contentSection1 = "stats",
            pageType = "stats",
            innerPageSubType = phase,
            competition = competition,
            screenNameSuffix = url
        )
    }

    /**
     * The phase appears only in the URL. The subtype stays "players" for every phase.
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
            contentSection1 = "stats",
            pageType = "stats",
            innerPageSubType = "players",
            competition = competition,
            screenNameSuffix = url
        )
    }

    /**
     * The phase appears only in the URL. The subtype stays "teams" for every phase.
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
            contentSection1 = "stats",
            pageType = "stats",
            innerPageSubType = "teams",
            competition = competition,
            screenNameSuffix = url
        )
    }

}
