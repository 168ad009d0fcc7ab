/*
 * Shows standings for the allowed competitions in a list under a collapsing app bar, with a filter
 * row to switch between one competition and all of them. onCreate reads the allowed competitions
 * and whether the "all" filter is hidden, and picks the starting filter from those. onViewCreated
 * builds the adapter and header and starts loading through loadInitialData. Each loadData run
 * fetches a map of standings keyed by filter id, and showData picks the list for selectedFilterId.
 * Choosing a filter re-reads that same map without a new request. onResume and onPause pair up the
 * app bar listener, the adapter hooks and free rotation, and portrait is forced again on leaving.
 */
package com.bradara.android.core.ui.standings

import com.bradara.android.core.ui.base.BaseRefreshableListFragment
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.R
import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModel
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModelConfig
import com.bradara.android.core.component.ui.compose.base.HeaderLargeTitle
import com.bradara.android.core.component.ui.compose.base.TextViewStyle
import com.bradara.android.core.component.ui.compose.competition.CompetitionFilterComponent
import com.bradara.android.core.component.ui.compose.competition.CompetitionFilterModel
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.android.core.databinding.FragmentAllStandingsBinding
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.service.StandingsService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.android.core.ui.base.AppBarLayoutProvider
import com.bradara.android.core.ui.view.CropDrawable
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.properties.Delegates

@AndroidEntryPoint(BaseRefreshableListFragment::class)
@FragmentWithArgs
class AllStandingsFragment : Hilt_AllStandingsFragment(), AppBarLayout.OnOffsetChangedListener, AppBarLayoutProvider {

    /**
     * Set in onCreateView and nulled in onDestroyView, so view code reaches it through safe calls
     * or returns early when it is null.
     */
    private var binding: FragmentAllStandingsBinding? = null
    /**
     * Holds the standings subscriptions; onDestroyView clears it rather than disposing it, so the
     * same instance still accepts loads after the view is recreated.
     */
    val disposable = CompositeDisposable()

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    @Inject
    lateinit var uiResource: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var themeProvider: ThemeProvider

    private var adapter: AllStandingsAdapter? = null
    /**
     * Filled in onCreate from settings; its order sets the order of the filter chips and the
     * default filter when the "all" chip is hidden.
     */
    private lateinit var allowedCompetitions: List<Competition>
    /**
     * Written only by the filter's onSelect, which sets it to the allowed competition with the
     * chosen id, or null when none has that id.
     */
    var selectedCompetition: Competition? = null
    /**
     * Key into the loaded standings map: FILTER_ALL_ID or a competition id.
     */
    var selectedFilterId: String = FILTER_ALL_ID
    /**
     * Delegates.notNull throws if this is read before onCreate assigns it.
     */
    var hideAllStandingsFilter by Delegates.notNull<Boolean>()

    companion object {
        const val FILTER_ALL_ID = "ALL"
        const val SNACKBAR_DURATION = 5000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are injected first so any argument-backed field is set before the settings
        // below are read.
        AllStandingsFragmentBuilder.injectArguments(this)
        allowedCompetitions = SettingsHelper.getAllowedCompetitionsForStandings(requireContext())
        hideAllStandingsFilter = SettingsHelper.getHideAllStandingsFilter(
            context = requireContext(),
            competitionId = UefaCoreConfiguration.get().currentCompetition.competitionId
        )
        // With the "all" chip hidden, start on the first allowed competition; if that list is
        // empty, the filter stays on FILTER_ALL_ID.
        if (hideAllStandingsFilter) {
            selectedFilterId = allowedCompetitions.firstOrNull()?.competitionId ?: FILTER_ALL_ID
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllStandingsBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val uiResources = uiResource.forCurrentTheme()
        view.setBackgroundResource(uiResources.standingsDetailFragmentBackgroundId())

        adapter = AllStandingsAdapter(competitionThemeFactory)

        // The adapter exists before loading starts, so results that arrive later always have a
        // list to fill even before it is attached.
        loadInitialData()
        recyclerView?.adapter = adapter

        binding?.apply {
            ContextCompat.getDrawable(
                requireContext(),
                uiResources.standingsHeaderImageRes()
            )?.let {
                // Skipped when the header drawable cannot be resolved, since getDrawable then
                // returns null.
                appBarLayout?.background = CropDrawable(it)
            }

            val textStyle = TextViewStyle.fromTextStyleAsSystem(
                requireContext(),
                themeProvider.currentTheme.typography.m_130_SystemSemi
            )
            toolbarTitle.typeface = textStyle.typeFace
            toolbarTitle.textSize = textStyle.textSize
            toolbarTitle.text = getString(R.string.core_lib_all_standings_title)

            // The large title shows while the bar is expanded; onOffsetChanged fades it out
            // against toolbarTitle as the bar collapses.
            collapsingView.setContent {
                UefaTheme(theme = themeProvider.currentTheme) {
                    HeaderLargeTitle(title = getString(R.string.core_lib_all_standings_title))
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-attaching the adapter and notifying it makes every row bind again for the new
        // configuration.
        recyclerView?.adapter = adapter
        adapter?.notifyDataSetChanged()
    }

    override fun loadData(cacheControl: RequestHelper.CacheControl) {
        // The favourite team id is null when no team is saved, in which case no row is highlighted
        // for it.
        val highlightColor = R.color.brand_card_background
        val favouriteTeam = Preferences.getInstance().favouriteTeam
        val teamId = favouriteTeam?.id

        val groupStandingsViewModelConfig = GroupStandingsViewModelConfig(
            background = highlightColor,
            favouriteTeamId = teamId,
            displayRanking = SettingsHelperV2.instance.shouldDisplayStandingsRanking(),
            bottomLinkAction = GroupStandingsViewModelConfig.BottomLinkAction.GROUP_DETAILS,
        )

        // The request always passes FILTER_ALL_ID whatever filter is selected; showData then reads
        // selectedFilterId from the returned map.
        disposable.add(
            StandingsService.loadAllStandingsMultiCompetition(
                context = requireContext(),
                competitions = allowedCompetitions,
                seasonYear = UefaCoreConfiguration.get().currentSeason,
                viewModelConfig = groupStandingsViewModelConfig,
                selectedFilterId = FILTER_ALL_ID
            ).subscribe(
                { data ->
                    if (isAdded) {
                        // Succeeds as soon as at least one filter has standings
                        if (data.values.any { it.isNotEmpty() }) {
                            // The filter row is built only when there is more than one competition
                            // to choose between; with a single competition the list shows without
                            // chips.
                            if (allowedCompetitions.size > 1) {
                                showFilterComposeContainer(data)
                            }
                            // If the map lacks the selected key, showData changes nothing, yet
                            // loading is still marked complete.
                            showData(selectedFilterId, data)
                            onLoadingCompleted()
                        } else {
                            onLoadingFailed()
                        }
                    }
                },
                {
                    // The callback can arrive after the fragment is detached, so failure is
                    // reported only while it is still added.
                    if (isAdded) {
                        onLoadingFailed()
                    }
                }
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear keeps the composite usable for the next load, unlike dispose.
        if (!disposable.isDisposed) disposable.clear()
        binding = null
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // The listener can fire after the view is gone, so it does nothing once binding is null.
        val currentBinding = binding ?: return
        // Fraction of the app bar that is collapsed, from 0 to 1
        val offsetAlpha = (offset * -1 / (appBarLayout.totalScrollRange / 100f) / 100f)
        // Example: totalScrollRange 200 and offset -50 give 50 / 2f / 100f = 0.25, so the toolbar
        // title is at 0.25 alpha and the large header at 0.75.
        currentBinding.toolbarTitle.alpha = offsetAlpha
        currentBinding.collapsingView.alpha = (1f - offsetAlpha)
    }

    override fun onPause() {
        super.onPause()
        // The listener is removed here and added back in onResume, so no offset callbacks arrive
        // while the fragment is paused.
        recyclerView?.let { adapter?.onPause(it) }
        binding?.appBarLayout?.removeOnOffsetChangedListener(this)
        // Rotation is free only while this screen is resumed; leaving it locks the activity back
        // to portrait.
        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Called only because onCreate set setHasOptionsMenu(true); it makes the profile menu
        // group visible.
        menu.setGroupVisible(R.id.menu_profile_group, true)
    }

    override fun onResume() {
        super.onResume()
        // The rotate hint is shown on every resume, not just the first.
        showSnackbar(
            SnackbarData(
                message = ComposeStringBuilder(resources.getString(R.string.core_lib_rotate_screen)),
                iconRes = R.drawable.ic_rotate_icon
            )
        )

        binding?.appBarLayout?.addOnOffsetChangedListener(this)
        GlobalTrackerHelper.trackScreen(
            activity,
            AllStandingsTrackingScreen().getScreenTracking()
        )
        recyclerView?.let { adapter?.onResume(it) }
        // Follows the device sensor, allowing landscape until onPause resets it.
        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
    }

    private fun setScreenOrientation(screenOrientation: Int) {
        activity?.requestedOrientation = screenOrientation
    }

    internal fun showData(
        selectedFilterId: String,
        data: Map<String, List<GroupStandingsViewModel>>,
    ) {
        // A missing key returns silently and leaves the current list in place.
        val groupStandingsViewModels =
            data[selectedFilterId] ?: return
        // An empty list reports failure but is still handed to the adapter, which clears the rows
        // shown.
        if (groupStandingsViewModels.isEmpty()) {
            onLoadingFailed()
        }
        adapter?.setGroupStandingsList(
            groupStandingsViewModels,
            shouldShowCompetitionLabel()
        )
    }

    private fun shouldShowCompetitionLabel(): Boolean {
        // Each group carries a competition label only when groups from several competitions are
        // mixed, that is under the "all" filter with more than one competition.
        return selectedFilterId == FILTER_ALL_ID && allowedCompetitions.size > 1
    }

    private fun showFilterComposeContainer(data: Map<String, List<GroupStandingsViewModel>>) {
        // Each competition becomes a chip whose normal and selected icons are the regular and
        // inverse logos of that competition's theme.
        val competitionModels: MutableList<CompetitionFilterModel> =
            allowedCompetitions.map {
                CompetitionFilterModel(
                    value = it.competitionId,
                    label = it.competitionNameForLang(),
                    icon = uiResource.forThemeIdentifier(
                        themeProvider.themeIdentifierProvider()
                            .themeIdentifiersForCompetitionId(it.competitionId)
                    ).competitionLogoId(),
                    selectedIcon = uiResource.forThemeIdentifier(
                        themeProvider.themeIdentifierProvider()
                            .themeIdentifiersForCompetitionId(it.competitionId)
                    ).competitionLogoInversedId()
                )
            }.toMutableList()
        // Prepended at index 0 so the "all" chip comes first, and left out when settings hide it.
        if (!hideAllStandingsFilter)
            competitionModels.add(
                0, CompetitionFilterModel(
                    value = FILTER_ALL_ID, label = getString(R.string.core_generic_all)
                )
            )
        binding?.filterComposeContainer?.setContent {
            UefaTheme(theme = themeProvider.currentTheme) {
                // onSelect stores the chosen id and redraws from the map captured at load time, so
                // switching filters makes no network call; a later loadData rebuilds this content
                // with the fresh map.
                CompetitionFilterComponent(
                    data = competitionModels,
                    selected = selectedFilterId,
                    onSelect = {
                        selectedCompetition =
                            allowedCompetitions.find { competition -> competition.competitionId == it }
                        selectedFilterId = it
                        showData(it, data)
                    }
                )
            }
        }
    }
}
