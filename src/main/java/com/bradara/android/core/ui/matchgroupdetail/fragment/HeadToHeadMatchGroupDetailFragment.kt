/*
 * Builds the head-to-head detail screen for one match. It starts two requests: team statistics,
 * which are mapped into a head-to-head view model, and the finished matches between both teams.
 * The two requests are zipped, so the list is filled only when both succeed, and either failure
 * goes to handleError. handleLoaded turns the resulting pair into card view models for the
 * adapter. The observer is added to the inherited disposables alongside the fragment's other
 * subscriptions.
 */
package com.bradara.android.core.ui.matchgroupdetail.fragment

import com.bradara.android.core.ui.matchgroupdetail.MatchGroupDetailFragment
import android.os.Bundle
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.compstats.TeamStatisticsRepository
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.match.MatchUnitSizeMViewModel
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.ContextStringUtil
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.ui.card.headtohead.HeadToHeadViewModelImpl
import com.bradara.android.core.ui.lateststories.PaddingItemDecoration
import com.bradara.android.core.ui.match.CardListMatchesSizeMViewModelImpl
import com.bradara.android.core.ui.match.MatchUnitSizeMViewModelImpl
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreen
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.features.datacard.components.HeadToHeadUiConfig
import com.bradara.features.datacard.components.HeadToHeadViewModel
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleMap
import javax.inject.Inject

@FragmentWithArgs
@AndroidEntryPoint(MatchGroupDetailFragment::class)
class HeadToHeadMatchGroupDetailFragment : Hilt_HeadToHeadMatchGroupDetailFragment() {

    @Inject
    lateinit var matchService: MatchService

    override fun loadData() {
        val headToHeadUiConfig = HeadToHeadUiConfig(false, false, false)
        // The competition list comes from settings for this match's competition, and the same list
        // scopes both the statistics request and the match query, so both cards cover the same
        // competitions.
        val competitionCodes =
            SettingsHelper.getHeadToHeadContents(detailsArgs.competitionId).map { it.competitionId }
        val statisticsApi = TeamStatisticsRepository.loadTeamStatistics(
            requireContext(),
            detailsArgs.homeTeamArgs.teamId,
            detailsArgs.awayTeamArgs.teamId,
            competitionCodes
        )
        // SingleMap is the operator behind Single.map. The statistics are turned into the view
        // model only when zip subscribes. The competition id here comes from the global
        // configuration, not from detailsArgs.
        val statisticsRequest = SingleMap(
            statisticsApi
        ) { statistics ->
            HeadToHeadViewModelImpl.createViewModel(
                detailsArgs.homeTeamArgs,
                detailsArgs.awayTeamArgs,
                statistics,
                UefaCoreConfiguration.get().competition.competitionId,
                headToHeadUiConfig,
            )
        }
        // Finished matches between both teams, newest first
        val matchesRequest = matchService.loadMatches(
            requireContext(),
            true,
            MatchQuery.Builder().apply {
                competitionIds = competitionCodes.toTypedArray()
                order = Order.DESC
                teamIds = listOf(detailsArgs.homeTeamArgs.teamId, detailsArgs.awayTeamArgs.teamId)
                status = MatchStatusModel.FINISHED
                round = "ALL"
                phase = "ALL"
            }.build()
        )
        // zip emits once both sources succeed; if either errors, the zipped Single errors and
        // handleError runs. The pair keeps statistics first and matches second, which handleLoaded
        // relies on.
        val single = Single.zip(
            statisticsRequest,
            matchesRequest,
            BiFunction { headToHeadViewModel: HeadToHeadViewModel, listOfMatches: List<MatchWrapper> ->
                Pair(headToHeadViewModel, listOfMatches)
            }
        )
        // ConsumerSingleObserver is also a Disposable, so the same object serves as subscriber and
        // as the entry in disposables.
        val observer = ConsumerSingleObserver(
                ::handleLoaded, ::handleError
        )
        single.subscribe(observer)
        disposables.add(observer)
    }

    private fun handleLoaded(pair: Pair<HeadToHeadViewModel, List<MatchWrapper>>) {
        // Results can arrive after the fragment is detached; returning here keeps the adapter and
        // context untouched in that case.
        if (!isAdded) {
            return
        }
        val context = context

        val viewModels = ArrayList<Any>()
        viewModels.add(pair.component1())
        // The matches card is added only for a non-empty list and an available context; otherwise
        // the screen shows just the head-to-head card.
        pair.second.takeIf { it.isNotEmpty() }?.run {
            context?.let { context ->
                val cardTitle = context.getString(R.string.match_group_card_head_to_head_matches_played_title)

                // Matches without a score for both teams are left out
                val viewModelList = mapIndexedNotNull { index, match ->
                    val uiConfig = MatchUnitSizeMViewModel.UiConfig(index != lastIndex)
                    // The flag above compares against lastIndex of the unfiltered list. For
                    // example, with 3 matches only index 2 gets false, even if a later filter
                    // removes that match.
                    val homeScore = match.homeTeamScore?.score
                    val awayScore = match.awayTeamScore?.score
                    if (homeScore != null && awayScore != null) {
                        val matchData = match.matchDataModel
                        val watchLink = match.watchLink
                        // A watch button callback exists only when both watchInfo and watchLink
                        // are present. It hands the link to the navigation handler without forcing
                        // the system. Otherwise null is passed.
                        val watchCallback = if (match.watchInfo != null && watchLink != null) {
                            View.OnClickListener { UefaCoreConfiguration.get().linkNavigationHandler.handleLink(watchLink, forcePassToSystem = false) }
                        } else null
                        MatchUnitSizeMViewModelImpl(
                            match,
                            matchData.homeTeam.displayName,
                            matchData.awayTeam.displayName,
                            MatchUnitSizeMViewModelImpl.loadTeamLogo(matchData.homeTeam),
                            MatchUnitSizeMViewModelImpl.loadTeamLogo(matchData.awayTeam),
                            homeScore,
                            awayScore,
                            ContextStringUtil.formatSeasonAndRound(
                                matchData.seasonYear,
                                matchData.round,
                                matchData.legModel,
                                matchData.matchday
                            ),
                            MatchWrapperHelper.getAggregateText(
                                match,
                                MatchWrapper.AggregateType.AGGREGATE_SHORT_WITH_REASON,
                                null,
                                context
                            ),
                            watchCallback,
                            R.drawable.ic_watch_live,
                            uiConfig
                        )
                    } else null
                }

                // All kept matches go into one card under the played-matches title; being added
                // second, it appears below the head-to-head card.
                val viewModel = CardListMatchesSizeMViewModelImpl(
                        cardTitle,
                        ArrayList(viewModelList)
                )
                viewModels.add(viewModel)
            }
        }

        // The list is replaced as a whole, then the loading state is cleared.
        adapter.matches = viewModels
        hideLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideLoading()
        val margin = requireContext().resources.getDimensionPixelOffset(R.dimen.spacing_xs)
        // Each list item gets padding of the spacing_xs dimension.
        recyclerView?.addItemDecoration(PaddingItemDecoration(margin))
    }

    private fun handleError(throwable: Throwable) {
        // The error view is shown only while the fragment is attached.
        if (isAdded) {
            showErrorMessage()
        }
    }

    override fun trackScreen() {
        val application = requireActivity().application
        val matchId = detailsArgs.matchId
        // For example, match id 42 gives the suffix "match/42/h2h/".
        val uelScreen = "match/$matchId/h2h/"
        val competition = CompetitionHelper.getCurrentCompetition()
        GlobalTrackerHelper.trackScreen(
            application,
            ScreenTrackingDefinition(
                "h2h",
                "card grouping expanded",
                "h2h",
                competition = competition,
                screenNameSuffix = uelScreen
            )
        )
    }
}
