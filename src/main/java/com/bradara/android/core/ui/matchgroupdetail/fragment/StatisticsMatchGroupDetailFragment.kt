package com.bradara.android.core.ui.matchgroupdetail.fragment

import android.os.Bundle
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.teamoverview.TeamOverviewViewModelImpl
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.service.StatisticsService
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.homefeed.data.legacy.teasers.TeamDetailArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MatchGroupDetailFragment::class)
@FragmentWithArgs
class StatisticsMatchGroupDetailFragment : Hilt_StatisticsMatchGroupDetailFragment() {

    override fun trackScreen() {
        // For a matchId of "123" this gives "match/123/stats/", keeping the trailing slash.
        val screenNameSuffix = "match/${args.matchId}/stats/"
        val competition = CompetitionHelper.getCurrentCompetition()

        requireActivity().application.trackScreenWithConfig(
            ScreenTrackingDefinition(
                pageType = "stats",
                innerPageSubType = "card grouping expanded",
                contentSection2 = "stats",
                competition = competition,
                screenNameSuffix = screenNameSuffix
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun loadData() {
        // Nothing is loaded while the fragment has no context.
        context?.let {
            val disposable = StatisticsService.loadMatchStatistics(it, args.matchId, args.homeTeamDetail.teamId, args.awayTeamDetail.teamId)
                    .subscribe(
                            { data ->
                                if (data.isNotEmpty()) {
                                    // Team overview header first, followed by the statistics rows
                                    val adapterData = mutableListOf<Any>()
                                    // The team overview header is built from the navigation args,
                                    // so it needs no data from the statistics response.
                                    adapterData.add(TeamOverviewViewModelImpl(args.homeTeamDetail.teamName,
                                            createLogoLoader(args.homeTeamDetail),
                                            args.awayTeamDetail.teamName,
                                            createLogoLoader(args.awayTeamDetail)))
                                    adapterData.addAll(data)
                                    adapter.data = adapterData
                                    showContent()
                                } else {
                                    // An empty statistics list is shown as an error rather than as
                                    // a lone header with no rows.
                                    showError()
                                }
                            },
                            {
                                // The error path only updates the screen while the fragment is
                                // still attached.
                                if (isAdded) {
                                    showError()
                                }
                            }
                    )
            // The subscription is kept in disposables together with the fragment's other
            // subscriptions.
            disposables.add(disposable)
        }
    }

    companion object {

        private fun createLogoLoader(teamDetail: TeamDetailArgs): TeamLogoLoader {
            // When the team detail carries no competition id, the logo falls back to the switcher
            // competition of the current configuration.
            val competitionId = teamDetail.competitionId ?: UefaCoreConfiguration.get().switcherCompetition.competitionId
            return TeamLogoLoader.create(competitionId, teamDetail.countryCode, teamDetail.logoUrl, teamDetail.logoUrlSmall, teamDetail.logoUrlMedium, teamDetail.logoUrlLarge, teamDetail.isNationalTeam)
                    .apply {
                        size = TeamLogoLoader.Size.MEDIUM
                    }
        }
    }
}
