/*
 * Shows the players tab of the statistics hub as a refreshable list of statistics cards. Once the
 * view exists, a themed adapter is attached and the parent hub's tracking helper is picked up. On
 * each resume the fragment subscribes to competition phase selections, and every emitted phase
 * triggers a fresh load through the statistics service. Clicks on a card's call to action open a
 * player or team detail screen for the same competition and phase.
 */
package com.bradara.android.core.ui.statistics.player

import com.bradara.android.core.ui.base.BaseRefreshableListFragment
import android.os.Bundle
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.component.data.CompetitionPhaseModel
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.rest.service.StatisticsHubService
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardConfig
import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardListener
import com.bradara.android.core.ui.statistics.CompetitionPhaseSpinnerPublisher
import com.bradara.android.core.ui.statistics.StatisticsHubFragment
import com.bradara.android.core.ui.statistics.StatisticsHubTrackingHelper
import com.bradara.android.core.ui.statistics.detail.StatisticsPlayerDetailFragmentBuilder
import com.bradara.android.core.ui.statistics.detail.StatisticsTeamDetailFragmentBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseRefreshableListFragment::class)
@FragmentWithArgs
open class StatisticsHubPlayerFragment : Hilt_StatisticsHubPlayerFragment(), StatisticsInnerCardListener {

    /**
     * Filled from the fragment arguments in onCreate; the theme lookup and both detail screens
     * depend on it.
     */
    @Arg
    lateinit var competitionId: String

    @Inject
    lateinit var themeProvider: ThemeProvider

    private lateinit var theme: Theme
    var adapter: StatisticsHubPlayerAndTeamAdapter? = null
    /**
     * Set only by the phase spinner stream; while it is null, loading and detail navigation are
     * both skipped.
     */
    var currentCompetitionPhase: CompetitionPhaseModel? = null
    private var trackingHelper: StatisticsHubTrackingHelper? = null

    /**
     * Selects which hub tab's tracking screen is looked up; a subclass can override it to reuse
     * this fragment for another tab.
     */
    open val hubPage: StatisticsHubFragment.HubPage = StatisticsHubFragment.HubPage.PLAYERS

    /**
     * Null whenever no tracking helper was taken from a parent hub fragment.
     */
    val trackingScreen: ScreenTrackingDefinition? get() = trackingHelper?.getTrackingScreenForTab(hubPage)

    override fun loadData(cacheControl: RequestHelper.CacheControl) {
        // Either early exit leaves the list untouched: there is no host activity, or no phase has
        // been selected yet.
        if (activity == null) return
        val competitionPhase = currentCompetitionPhase ?: return
        compositeDisposable.add(
            StatisticsHubService.loadHubPlayer(requireActivity(), trackingScreen, competitionPhase, this)
                .subscribe { data, error ->
                    if (!isAdded) return@subscribe
                    // A non-null result replaces the adapter items and ends the loading state; the
                    // error check below runs on its own, not as an else branch.
                    data?.let {
                        adapter?.updateItems(it)
                        onLoadingCompleted()
                    }
                    if (error != null) onLoadingFailed()
                },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills competitionId from the arguments; onViewCreated reads it later, so this must
        // happen first.
        StatisticsHubPlayerFragmentBuilder.injectArguments(this)
        showToolbar = false
    }

    override fun onResume() {
        super.onResume()
        // A new subscription is made on every resume and tracked in compositeDisposable alongside
        // the load requests.
        compositeDisposable.add(
            CompetitionPhaseSpinnerPublisher.listen()
                .subscribe {
                    currentCompetitionPhase = it
                    // The loading flag is cleared before a fresh initial load is requested for the
                    // newly chosen phase.
                    isLoading = false
                    loadInitialData()
                },
        )
    }

    override fun onStatisticsCTAClick(cardType: StatisticsInnerCardConfig.CardType, statisticType: Statistic.Type?) {
        val competitionPhase = currentCompetitionPhase ?: return
        // A null statistic type, or a card type other than PLAYER or TEAM, results in no
        // navigation.
        if (statisticType != null) {
            when (cardType) {
                StatisticsInnerCardConfig.CardType.PLAYER -> baseActivity.addContentFragment(
                    StatisticsPlayerDetailFragmentBuilder(competitionId, competitionPhase, statisticType).build(),
                )

                StatisticsInnerCardConfig.CardType.TEAM -> baseActivity.addContentFragment(
                    StatisticsTeamDetailFragmentBuilder(competitionId, competitionPhase, statisticType).build(),
                )

                else -> Unit
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter needs the competition's theme, so it can only be built after competitionId
        // has been injected.
        theme = themeForCompetition(themeProvider, competitionId)
        adapter = StatisticsHubPlayerAndTeamAdapter(theme)
        // The next line copies the tracking helper only when the parent is a
        // StatisticsHubFragment; otherwise trackingScreen stays null.
        recyclerView?.adapter = adapter
        (parentFragment as? StatisticsHubFragment)?.let { trackingHelper = it.trackingHelper }
    }
}
