package com.bradara.android.core.ui.card.headtohead

import com.bradara.android.core.api.compstats.model.TeamStatistic
import com.bradara.android.core.helper.ClubLogoDataBuilder
import com.bradara.android.core.rest.model.Statistic
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.core.loader.ImageLoader
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.feature.homefeed.data.legacy.teasers.TeamDetailArgs
import com.bradara.features.datacard.components.HeadToHeadUiConfig
import com.bradara.features.datacard.components.HeadToHeadViewModel

/**
 * Head-to-head card data with the home and away totals already worked out; the logo loaders are
 * taken as TeamLogoLoader and exposed as ImageLoader.
 */
class HeadToHeadViewModelImpl(
    override val homeTeamName: String,
    override val awayTeamName: String,
    override val homeTeamInternationalName: String,
    override val awayTeamInternationalName: String,
    override val homeLogoData: ClubLogoData?,
    override val awayLogoData: ClubLogoData?,
    homeLogoLoader: TeamLogoLoader?,
    awayLogoLoader: TeamLogoLoader?,
    override val homeWins: Int,
    override val awayWins: Int,
    override val draws: Int,
    override val homeGoals: Int,
    override val awayGoals: Int,
    override val uiConfig: HeadToHeadUiConfig,
) : HeadToHeadViewModel {
    override val homeLogoLoader: ImageLoader? = homeLogoLoader
    override val awayLogoLoader: ImageLoader? = awayLogoLoader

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
            // Every counter starts at zero, so a statistic missing from the list shows as 0.
            var homeWins = 0
            var awayWins = 0
            var homeGoals = 0
            var awayGoals = 0
            var draws = 0

            // Values are assigned, not summed, so a later entry of the same type replaces an
            // earlier one.
            statisticsList.forEach { teamStat ->
                teamStat.statistics.forEach { stat ->
                    val team: Team = teamStat.team ?: return@forEach
                    // The type arrives as a string and is matched against the enum constant's
                    // name.
                    when (stat.type) {
                        Statistic.Type.MATCHES_WON.statType.name -> {
                            val count = stat.value.toInt()
                            // Any team whose id differs from the home id counts as away, even a
                            // team that is neither side.
                            if (team.id == homeTeam.id) {
                                homeWins = count
                            } else {
                                awayWins = count
                            }
                        }

                        Statistic.Type.GOALS_FOR.statType.name -> {
                            val count = stat.value.toInt()
                            if (team.id == homeTeam.id) {
                                homeGoals = count
                            } else {
                                awayGoals = count
                            }
                        }

                        // Draws are not split by team, so whichever team's entry comes last sets
                        // the value.
                        Statistic.Type.MATCHES_DRAWN.statType.name -> draws = stat.value.toInt()

                        // Matches played is not stored because the view model has no field for it.
                        Statistic.Type.MATCHES_PLAYED.statType.name -> {
                            // Skipped
                        }

                        else -> {
                            // Skipped
                        }
                    }
                }
            }

            // Logo data and logo loaders are built from the same logo fields of each team, and
            // both loaders are fixed to MEDIUM size.
            return HeadToHeadViewModelImpl(
                homeTeamName = homeTeam.name,
                awayTeamName = awayTeam.name,
                homeTeamInternationalName = homeTeam.internationalName,
                awayTeamInternationalName = awayTeam.internationalName,
                homeLogoData =
                    ClubLogoDataBuilder.buildClubLogoData(
                        logoUrl = homeTeam.logoUrl,
                        logoId = homeTeam.logoId,
                        logoPath = homeTeam.logoPath,
                        logoFallback = homeTeam.logoFallback,
                        competitionId = competitionId,
                        width = homeTeam.logoWidth,
                        height = homeTeam.logoHeight,
                    ),
                awayLogoData =
                    ClubLogoDataBuilder.buildClubLogoData(
                        logoUrl = awayTeam.logoUrl,
                        logoId = awayTeam.logoId,
                        logoPath = awayTeam.logoPath,
                        logoFallback = awayTeam.logoFallback,
                        competitionId = competitionId,
                        width = awayTeam.logoWidth,
                        height = awayTeam.logoHeight,
                    ),
                homeLogoLoader =
                    TeamLogoLoader
                        .create(
                            competitionId = competitionId,
                            teamId = homeTeam.logoId,
                            responseUrl = homeTeam.logoUrl,
                            conPath = homeTeam.logoPath,
                            fallback = homeTeam.logoFallback,
                            width = homeTeam.logoWidth,
                            height = homeTeam.logoHeight,
                        ).apply { size = TeamLogoLoader.Size.MEDIUM },
                awayLogoLoader =
                    TeamLogoLoader
                        .create(
                            competitionId = competitionId,
                            teamId = awayTeam.logoId,
                            responseUrl = awayTeam.logoUrl,
                            conPath = awayTeam.logoPath,
                            fallback = awayTeam.logoFallback,
                            width = awayTeam.logoWidth,
                            height = awayTeam.logoHeight,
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
