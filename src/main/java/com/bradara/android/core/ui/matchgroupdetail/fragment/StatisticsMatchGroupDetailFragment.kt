/*
 * Shows the statistics for one match. loadData asks StatisticsService for the statistics of
 * args.matchId and both team ids. When rows come back, it puts a team overview header with both
 * team names and medium logos in front of them and gives the list to the adapter. An empty result
 * or a failed load shows the error message instead. trackScreen reports a fixed "stats" page
 * setup, with a screen name built from the match id.
 */
package com.bradara.android.core.ui.matchgroupdetail.fragment

import android.os.Bundle
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.teamoverview.TeamOverviewViewModelImpl
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.service.StatisticsService
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.android.core.ui.matchgroupdetail.MatchGroupDetailFragment
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.homefeed.data.legacy.teasers.TeamDetailArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MatchGroupDetailFragment::class)
@FragmentWithArgs
class StatisticsMatchGroupDetailFragment : Hilt_StatisticsMatchGroupDetailFragment() {

    /**
     * The suffix carries the match id, so match "123" is tracked as "match/123/stats/" under the
     * competition that is current when the screen is tracked.
     */
    override fun trackScreen() {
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
        // The empty state is set up only after the base view setup has run in super.onViewCreated.
        setupEmptyState()
    }

    override fun loadData() {
        // With no context (fragment not attached) nothing is loaded and no subscription is made.
        context?.let {
            val disposable = StatisticsService.loadMatchStatistics(it, args.matchId, args.homeTeamArgs.teamId, args.awayTeamArgs.teamId)
                    .subscribe(
                            { data ->
                                if (data.isNotEmpty()) {
                                    // Team overview header first, followed by the statistics rows
                                    val adapterData = mutableListOf<Any>()
                                    // The adapter list is typed Any so that one header object can
                                    // sit at index 0, ahead of the statistics rows that come back
                                    // from the service.
                                    adapterData.add(TeamOverviewViewModelImpl(args.homeTeamArgs.teamName,
                                            createLogoLoader(args.homeTeamArgs),
                                            args.awayTeamArgs.teamName,
                                            createLogoLoader(args.awayTeamArgs)))
                                    adapterData.addAll(data)
                                    // The adapter's list is replaced as a whole, so a second load
                                    // drops the earlier rows and header rather than adding to
                                    // them.
                                    adapter.matches = adapterData
                                    showContent()
                                } else {
                                    // An empty statistics list counts as a failure and shows the
                                    // same error as a failed load.
                                    showErrorMessage()
                                }
                            },
                            {
                                // The error message is shown only while the fragment is still
                                // added, because a failure can arrive after it has been detached.
                                if (isAdded) {
                                    showErrorMessage()
                                }
                            }
                    )
            // The subscription is kept in the fragment's disposables along with its others, not
            // dropped after subscribing.
            disposables.add(disposable)
        }
    }

    companion object {

        private fun createLogoLoader(teamDetail: TeamDetailArgs): TeamLogoLoader {
            // A team with no competition id of its own falls back to the competition id of the
            // switcher competition in the core configuration.
            val competitionId = teamDetail.competitionId ?: UefaCoreConfiguration.get().switcherCompetition.competitionId
            return TeamLogoLoader.create(competitionId, teamDetail.countryCode, teamDetail.logoUrl, teamDetail.logoUrlSmall, teamDetail.logoUrlMedium, teamDetail.logoUrlLarge, teamDetail.isNationalTeam)
                    .apply {
                        // Both header logos are loaded at medium size.
                        size = TeamLogoLoader.Size.MEDIUM
                    }
        }
    }
}
