/*
 * Shows a match's statistics segments in the base recycler view. `onCreate` reads the fragment
 * arguments from the bundle and builds the competition theme, preferring an invited competition's
 * id when one is found. It also creates the adapter there. `onViewCreated` attaches the adapter,
 * applies the theme colour and installs an updater whose task reruns `loadData`. `onResume`
 * subscribes to match polling and keeps the latest wrapper for this match; the updater uses that
 * wrapper to decide whether periodic reloads run. `loadData` fetches the segments and switches
 * between content and the empty state.
 */
package com.bradara.android.core.ui.matchdetail.statistics

import android.os.Bundle
import androidx.compose.ui.graphics.toArgb
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.helper.BaseUpdater
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.service.StatisticsService
import com.bradara.android.core.ui.matchdetail.statistics.adapters.MatchStatisticsAdapter
import com.bradara.feature.core.navigation.MatchStatisticsFragmentArgs
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.android.core.ui.base.BaseRecyclerViewFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@FragmentWithArgs
@AndroidEntryPoint(BaseRecyclerViewFragment::class)
class MatchStatisticsFragment : Hilt_MatchStatisticsFragment() {

    @Arg
    lateinit var args: MatchStatisticsFragmentArgs
    /**
     * Null until polling delivers a wrapper for `args.matchId`. While it is null, the updater
     * treats updates as enabled.
     */
    private var matchWrapper: MatchWrapper? = null

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    @Inject lateinit var settingsHelper: SettingsHelperV2

    @Inject lateinit var matchPollingService: MatchPollingService

    private lateinit var newAdapter: MatchStatisticsAdapter
    private lateinit var competitionTheme: CompetitionTheme

    override fun loadData() {
        isLoading = true
        // Skips the request when the fragment has no context, because `requireContext()` would
        // throw.
        if (context != null) {
            val disposable = StatisticsService.loadMatchStatistics(
                context = requireContext(),
                matchId = args.matchId,
                homeTeamId = args.homeTeamId,
                awayTeamId = args.awayTeamId,
            ).subscribe({ segmentList ->
                if (isAdded) {
                    newAdapter.items = segmentList

                    if (segmentList.isEmpty()) {
                        showEmptyState()
                    } else {
                        showContent()
                    }
                }
            }, {
                if (isAdded) {
                    // On failure the items are cleared, so statistics from an earlier load are
                    // replaced by the empty state.
                    newAdapter.items = emptyList()
                    showEmptyState()
                }
            })

            // Added to `disposables` together with the polling subscription made in `onResume`.
            disposables.add(disposable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read the arguments set through the FragmentArgs builder
        val bundle = arguments
            ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        // The bundle must contain the "args" key, otherwise creation fails immediately.
        if (!bundle.containsKey("args")) {
            throw IllegalStateException("required argument args is not set")
        }
        // If the parcelable read returns null, `args` stays uninitialized and the next access to
        // it throws.
        bundle.getParcelable<MatchStatisticsFragmentArgs>("args")?.let { args = it }
        // `hasBottomNavigation` keeps its inherited value unless the bundle carries that key.
        if (bundle.containsKey("hasBottomNavigation")) {
            hasBottomNavigation = bundle.getBoolean("hasBottomNavigation")
        }

        // Create theme for this competition
        val cup = settingsHelper.getInvitedCompetition(
            args.homeTeamId,
            args.awayTeamId,
            args.competitionId
        )
        // When `getInvitedCompetition` returns a competition, its id is used for the theme;
        // otherwise `args.competitionId` is used.
        competitionTheme = competitionThemeFactory.create(
            competitionId = cup?.competitionId ?: args.competitionId,
            seasonYear = args.seasonYear,
            phase = ThemeCompetitionPhase.fromName(args.phaseName)
        )

        // Created once per fragment instance, so a recreated view gets the same adapter and items
        // in `onViewCreated`.
        newAdapter = MatchStatisticsAdapter(competitionTheme)
        hasMenu = false
    }

    override fun onResume() {
        super.onResume()

        // Each resume adds another subscription. Only wrappers whose match id equals
        // `args.matchId` are kept.
        disposables.add(
            matchPollingService.observeMatch(args.matchId).subscribe { wrapper ->
                if (isAdded && wrapper != null && wrapper.match.id == args.matchId) {
                    this.matchWrapper = wrapper
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setThemeColor(competitionTheme.theme.colors.brand.primary01.toArgb())
        // Null items mean no load has finished yet, so the empty state is prepared before the
        // adapter is attached.
        if (newAdapter.items == null) {
            setupEmptyState()
        }
        recyclerView?.adapter = newAdapter

        val statisticsUpdater = object : BaseUpdater() {
            // Enabled while no wrapper has arrived. After that it is enabled only while the match
            // is neither upcoming nor finished, so an in-progress match keeps reloading and a
            // finished one stops.
            override val isUpdateEnabled: Boolean get() {
                return matchWrapper?.let {
                    !(it.isUpcoming() || it.isFinished())
                } ?: true
            }
        }
        updater = statisticsUpdater
        statisticsUpdater.updateTask = Runnable { loadData() }
    }
}
