package com.bradara.ucl.helper

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionIdentifiers
import com.bradara.idp.IdpCompetition

/**
 * The app's competition defaults, chosen by the distribution this build is made for. The
 * distribution checks give the same answers as HiltThemeModule's DistributionHelper.
 */
object CompetitionHelper {

    private const val DISTRIBUTION = CompetitionIdentifiers.EUROPA_DISTRIBUTION_CODE

    /**
     * The default competition of the app, used before remote settings name the current one.
     */
    val defaultUelCompetition: Competition
        get() = CompetitionIdentifiers.DEFAULT_UEL_COMPETITION

    fun isChampionsLeagueDistribution(): Boolean =
        DISTRIBUTION == CompetitionIdentifiers.EUROPA_DISTRIBUTION_CODE

    fun isEuropaLeagueDistribution(): Boolean =
        DISTRIBUTION == CompetitionIdentifiers.UCL_DISTRIBUTION_CODE

    /**
     * The competition that content belonging to no competition is reported under.
     */
    fun getFallbackCompetitionForDistribution(): Competition = when {
        isChampionsLeagueDistribution() -> CompetitionIdentifiers.DEFAULT_UCL_COMPETITION
        isEuropaLeagueDistribution() -> CompetitionIdentifiers.DEFAULT_UEL_COMPETITION
        else -> CompetitionIdentifiers.DEFAULT_NTC_COMPETITION
    }

    /**
     * The sign-in service keeps favourites for the club competitions it knows; any other id gives
     * null.
     */
    fun toIdpCompetition(competitionId: String?): IdpCompetition? = when (competitionId) {
        CompetitionIdentifiers.UCL_ID -> IdpCompetition.ucl
        CompetitionIdentifiers.UEL_ID -> IdpCompetition.uel
        else -> null
    }
}
