/*
 * Builds a head-to-head view model for two teams by folding a list of per-team statistics into
 * win, draw and goal counts. The companion factory walks every statistic of every team, sorts each
 * value to the home or away side by comparing team ids, and builds the logo data and medium-size
 * logo loaders from the team details. The resulting instance only exposes these stored values, and
 * matches played is summed from them on each read.
 */
package com.bradara.android.core.ui.card.headtohead

import com.bradara.android.core.api.compstats.model.TeamStatistic
import com.bradara.android.core.helper.ClubLogoDataBuilder
import com.bradara.android.core.rest.model.Statistic
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.android.core.component.ui.imageloader.ImageLoader
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.feature.homefeed.data.legacy.teasers.TeamDetailArgs
import com.bradara.features.datacard.components.HeadToHeadUiConfig
import com.bradara.features.datacard.components.HeadToHeadViewModel

/**
 * Every count is fixed at construction; nothing here checks that the counts agree with each other.
 */
class HeadToHeadViewModelImpl(
    override val homeTeamName: String,
    override val awayTeamName: String,
    override val homeTeamInternationalName: String,
    override val awayTeamInternationalName: String,
    val homeLogoData: ClubLogoData?,
    val awayLogoData: ClubLogoData?,
    homeLogoLoader: TeamLogoLoader,
    awayLogoLoader: TeamLogoLoader,
    override val homeWins: Int,
    override val awayWins: Int,
    override val draws: Int,
    override val homeGoals: Int,
    override val awayGoals: Int,
    val uiConfig: HeadToHeadUiConfig,
) : HeadToHeadViewModel {
    /**
     * The TeamLogoLoader arguments are exposed through the ImageLoader type the interface asks
     * for.
     */
    override val homeTeamLogoLoader: ImageLoader = homeLogoLoader
    override val awayTeamLogoLoader: ImageLoader = awayLogoLoader

    /** Every meeting is a win of either side or a draw. */
    override val matchesPlayed: Int get() = homeWins + awayWins + draws

    /**
     * Returns the same configuration object that was passed to the constructor.
     */
    override fun config(): HeadToHeadUiConfig = uiConfig

    companion object {
        /**
         * Creates a new HeadToHeadViewModel instance from team details and statistics.
         *
         * @param homeTeam The details of the home team
         * @param awayTeam The details of the away team
         * @param statisticsList List of team statistics containing match results
         * @param competitionId The ID of the competition
         * @param headToHeadUiConfig UI configuration for the head-to-head component
         * @return A new HeadToHeadViewModel instance
         */
        fun createViewModel(
            homeTeam: TeamDetailArgs,
            awayTeam: TeamDetailArgs,
            statisticsList: List<TeamStatistic>,
            competitionId: String,
            headToHeadUiConfig: HeadToHeadUiConfig,
        ): HeadToHeadViewModelImpl {
            // Any statistic missing from the list leaves its counter at 0, so an empty list gives
            // a model with all counts 0 and zero matches played.
            var homeWins = 0
            var awayWins = 0
            var homeGoals = 0
            var awayGoals = 0
            var draws = 0

            // Inside the inner loop, return@forEach leaves only the current statistic's lambda, so
            // a team without a Team object has each of its statistics skipped.
            statisticsList.forEach { teamStat ->
                teamStat.statistics.forEach { stat ->
                    val team: Team = teamStat.team ?: return@forEach
                    // Statistic types are matched by comparing the string stat type with the name
                    // of the enum's statType.
                    when (stat.statType) {
                        Statistic.Type.MATCHES_WON.statType.name -> {
                            val count = stat.value.toInt()
                            // Any team whose id differs from the home id counts as the away side.
                            // A later statistic of the same type overwrites an earlier one instead
                            // of adding to it.
                            if (team.id == homeTeam.teamId) {
                                homeWins = count
                            } else {
                                awayWins = count
                            }
                        }

                        Statistic.Type.GOALS_FOR.statType.name -> {
                            val count = stat.value.toInt()
                            if (team.id == homeTeam.teamId) {
                                homeGoals = count
                            } else {
                                awayGoals = count
                            }
                        }

                        // Draws are not split by side, so the value from whichever team's
                        // statistic comes last is kept.
                        Statistic.Type.MATCHES_DRAWN.statType.name -> draws = stat.value.toInt()

                        // Matches played is not stored; the view model sums wins and draws.
                        Statistic.Type.MATCHES_PLAYED.statType.name -> {
                            // Skipped
                        }

                        else -> {
                            // Skipped
                        }
                    }
                }
            }

            // For example, a home MATCHES_WON of 3, an away MATCHES_WON of 1 and a MATCHES_DRAWN
            // of 2 give matchesPlayed 3 + 1 + 2 = 6. The international names reuse teamName. Logo
            // data is built from the large logo URL and the competition id only, and both loaders
            // are switched to MEDIUM size before they are handed over.
            return HeadToHeadViewModelImpl(
                homeTeamName = homeTeam.teamName,
                awayTeamName = awayTeam.teamName,
                homeTeamInternationalName = homeTeam.teamName,
                awayTeamInternationalName = awayTeam.teamName,
                homeLogoData =
                    ClubLogoDataBuilder.buildClubLogoData(
                        null, null, homeTeam.logoUrlLarge, null, competitionId, null, null
                    ),
                awayLogoData =
                    ClubLogoDataBuilder.buildClubLogoData(
                        null, null, awayTeam.logoUrlLarge, null, competitionId, null, null
                    ),
                homeLogoLoader =
                    TeamLogoLoader
                        .create(
                            competitionId,
                            homeTeam.countryCode,
                            homeTeam.logoUrl,
                            homeTeam.logoUrlSmall,
                            homeTeam.logoUrlMedium,
                            homeTeam.logoUrlLarge,
                            homeTeam.isNationalTeam,
                        ).apply { size = TeamLogoLoader.Size.MEDIUM },
                awayLogoLoader =
                    TeamLogoLoader
                        .create(
                            competitionId,
                            awayTeam.countryCode,
                            awayTeam.logoUrl,
                            awayTeam.logoUrlSmall,
                            awayTeam.logoUrlMedium,
                            awayTeam.logoUrlLarge,
                            awayTeam.isNationalTeam,
                        ).apply { size = TeamLogoLoader.Size.MEDIUM },
                homeWins = homeWins,
                awayWins = awayWins,
                draws = draws,
                homeGoals = homeGoals,
                awayGoals = awayGoals,
                uiConfig = headToHeadUiConfig,
            )
        }
    }
}
