/*
 * Shows one group's standings table followed by that group's matches, and forwards live match
 * updates to the list while the fragment is resumed. onCreate reads the group argument and builds
 * a competition theme from it, and onViewCreated creates the adapter, styles the app bar and calls
 * loadInitialData. loadData either looks up the group of the configured invitee team first or goes
 * straight to loadStandingsAndMatches. That method takes the existing groupStandings or fetches
 * standings by group id, then fetches matches for the same competition and group, and passes both
 * results to the adapter. Every Rx subscription is added to compositeDisposable.
 */
package com.bradara.android.core.ui.standings

import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.android.core.R
import com.bradara.android.core.api.RequestHelper
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.general.Invitee
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.GroupDataModel
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModel
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModelConfig
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.service.StandingsService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.android.core.ui.base.BaseRefreshableListFragment
import com.bradara.android.core.ui.view.CropDrawable
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import javax.inject.Inject

@AndroidEntryPoint(BaseRefreshableListFragment::class)
@FragmentWithArgs
class StandingsDetailFragment :
    Hilt_StandingsDetailFragment() {

    @Inject
    lateinit var uiResource: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory
    lateinit var competitionTheme: CompetitionTheme

    @Arg(bundler = ParcelerArgsBundler::class)
    lateinit var groupDataModel: GroupDataModel

    private var adapter: StandingsDetailAdapter? = null

    var groupStandings: GroupStandingsViewModel? = null

    override fun loadData(cacheControl: RequestHelper.CacheControl) {
        // If the invitee's team is part of this group, resolve its real group first;
        // otherwise load the standings and matches directly
        if (context != null) {
            // When groupStandings or its competition id is still null, this returns without
            // loading anything and without reporting completion or failure.
            val competitionId =
                groupStandings?.groupCompetitionId
                    ?: //data is not ready yet
                    return
            val competition = UefaCoreConfiguration.getCompetition(competitionId)
            val invitee = SettingsHelper.getCompetitionSettings(competition).configuration.invitee
            // True only when an invitee is configured and its teamId is among the standings' team
            // ids. For example, standings teams [10, 20] with invitee team 20 give true. A null
            // standings list makes the comparison null == true, which is false.
            val hasInvitee = invitee != null && groupStandings?.standings
                ?.map { it.teamId }
                ?.contains(invitee.teamId) == true
            if (hasInvitee) {
                loadRealGroupIdForInvitee(invitee)
            } else {
                loadStandingsAndMatches()
            }
        }
    }

    /**
     * Looks up the invitee team's standings for the current season and takes the group id of the
     * first result, or the literal "FAIL" when the list is empty. It then points groupStandings at
     * the invitee's competition and reloads. If groupStandings is null, both assignments are
     * skipped. An error only calls onLoadingFailed.
     */
    private fun loadRealGroupIdForInvitee(invitee: Invitee) {
        compositeDisposable.add(
            StandingsService.loadStandingsForATeam(
                invitee.competitionId,
                UefaCoreConfiguration.get().currentSeason,
                setOf(invitee.teamId)
            ).subscribe(
                { model ->
                    groupStandings?.groupId = model.firstOrNull()?.group?.id ?: "FAIL"
                    groupStandings?.groupCompetitionId =
                        invitee.competitionId
                    // reload
                    loadStandingsAndMatches()
                },
                {
                    onLoadingFailed()
                }
            )
        )
    }

    /**
     * The config carries the brand card background, the favourite team id (null when none is set),
     * the ranking display setting and no bottom-link action.
     */
    private fun loadStandingsAndMatches() {
        val backgroundResId = R.color.brand_card_background
        val teamId = Preferences.getInstance().favouriteTeam?.id
        val settingsHelper = SettingsHelperV2.instance
        val config = GroupStandingsViewModelConfig(
            backgroundResId,
            teamId,
            settingsHelper.shouldDisplayStandingsRanking(),
            GroupStandingsViewModelConfig.BottomLinkAction.NO_ACTION
        )
        // An existing groupStandings gets the new config and is reused without a standings
        // request. Only when it is null are standings fetched using the groupDataModel id.
        val call =
            groupStandings
                ?.let {
                    it.config = config
                    Single.just(it)
                }
                ?: StandingsService.loadGroupStandings(
                    groupDataModel.id,
                    config
                ).map {
                    // adapter!! relies on onViewCreated having created the adapter before any load
                    // runs.
                    adapter!!.setStandings(it)
                    it
                }

        compositeDisposable.add(
            call
                .map {
                    adapter!!.setStandings(it)
                    it
                }
                .flatMap {
                    // The match query reads competition and group from the standings just emitted.
                    // After the invitee lookup, these are the ids it assigned. Results are ordered
                    // ascending.
                    MatchService.loadMatches(
                        requireContext(),
                        true,
                        MatchQuery.Builder()
                            .competitionIds(it.groupCompetitionId)
                            .groupId(it.groupId)
                            .order(Order.ASC)
                            .build()
                    )
                }
                .subscribe(
                    {
                        // The result can arrive after the fragment has been removed. The isAdded
                        // check keeps it from touching the adapter or the loading callbacks in
                        // that case.
                        if (!isAdded) {
                            return@subscribe
                        }
                        // A null match list ends the callback without calling onLoadingCompleted.
                        adapter!!.setMatchWrapperList(it ?: return@subscribe)
                        onLoadingCompleted()
                    },
                    {
                        if (!isAdded) {
                            return@subscribe
                        }
                        onLoadingFailed()
                    }
                )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field outlives the view, so it is only notified here and not cleared.
        adapter?.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before groupDataModel is read on the next line, because the lateinit argument
        // property is empty until the arguments are injected.
        StandingsDetailFragmentBuilder.injectArguments(this)

        competitionTheme = competitionThemeFactory.create(groupDataModel.competitionId)
    }

    override fun onPause() {
        super.onPause()
        // The adapter is told about pause only when both it and the list view exist.
        if (adapter != null && this.recyclerView != null) {
            adapter!!.onPause(recyclerView!!)
        }
    }

    override fun onResume() {
        super.onResume()
        setTitle(groupDataModel.displayName)

        if (adapter != null) {
            // A new subscription to all polled matches is added on each resume. Every emitted
            // MatchWrapper is handed to the adapter.
            compositeDisposable.add(
                baseActivity.matchPollingService.observeAllMatches()
                    .subscribe { matchWrapper: MatchWrapper -> adapter!!.onMatchUpdated(matchWrapper) }
            )
            if (this.recyclerView != null) {
                adapter!!.onResume(recyclerView!!, recyclerViewLayoutManager)
            }
        }
        trackScreen(groupDataModel)
    }

    private fun trackScreen(groupDataModel: GroupDataModel) {
        // competition is null when the group's competition id is not in the supported list. It is
        // passed on as is.
        val competition = UefaCoreConfiguration.get().supportedCompetitionList.
        firstOrNull {
            it.competitionId == groupDataModel.competitionId
        }
        GlobalTrackerHelper.trackScreen(
            activity,
            object : ScreenTrackingDefinition(
                "standings",
                "current season",
                "standings",
                "groups",
                competition = competition
            ) {
                override fun getScreenNameSuffix(): String {
                    // For example, a short name of "A" gives the suffix "standings/A/".
                    return "standings/" + groupDataModel.displayShortName + "/"
                }
            }
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        view.setBackgroundResource(competitionTheme.resources.standingsDetailFragmentBackgroundId())
        // The adapter is built once per fragment instance. When the view is recreated, the
        // existing adapter is attached again.
        if (adapter == null && context != null) {
            adapter = StandingsDetailAdapter(
                requireContext(),
                SettingsHelperV2.instance.shouldDisplayStandingsRanking(),
                competitionTheme
            )
        }

        adapter!!.setLayoutManager(recyclerViewLayoutManager)
        recyclerView?.adapter = adapter


        loadInitialData()

        // The theme's app bar height is in dp. It is converted to pixels and truncated to an Int
        // for the layout params.
        val appBarHeight = UiHelper.dpToPx(competitionTheme.theme.sizes.components.appBarHeight.value).toInt()
        val layoutParams =
            CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                appBarHeight
            )

        appBarLayout?.layoutParams = layoutParams
        applyHeaderBackground()


        toolbar?.let {
            it.setNavigationIcon(R.drawable.ic_backbutton)
            it.setTitleTextAppearance(requireContext(), R.style.Font_M_System_Semi)
            it.setTitleTextColor(resources.getColor(R.color.neutrals_mono_00))
        }
    }

    private fun applyHeaderBackground() {
        // When the header drawable resolves, it is wrapped in a CropDrawable aligned with
        // ScaleToFit.END. If it is null, the app bar background is left unchanged.
        ContextCompat.getDrawable(requireContext(), competitionTheme.resources.standingsHeaderImageRes())
            ?.let {
                appBarLayout?.background = CropDrawable(it, Matrix.ScaleToFit.END)
            }
    }
}
