/*
 * Shows a competition's statistics as a tabbed pager (overview, clubs, players) with a
 * competition-phase spinner above it. onCreate fills the argument fields, onCreateView builds the
 * pager adapter once, and onViewCreated applies the theme, selects the start tab and starts
 * observing the view model's active phase. Each phase the view model delivers rebuilds the
 * spinner. The spinner's selection is stored in currentPhase, pushed into the pager adapter,
 * tracked and published. currentPhase, enablePhaseChangeTracking and trackingHelper are shared
 * between the lifecycle callbacks and the listeners, so the order of those calls matters.
 */
package com.bradara.android.core.ui.statistics

import com.bradara.android.core.ui.base.BaseTabbedWithPagerFragment
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.R
import com.bradara.android.core.R2
import com.bradara.android.core.component.data.CompetitionPhaseModel
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.android.core.ui.adapter.CrashFixedFragmentStatePagerAdapter
import com.bradara.android.core.ui.adapter.pageviewpager.ViewPagerPageItem
import com.bradara.android.core.ui.statistics.tabs.ClubsViewPagerPageItem
import com.bradara.android.core.ui.statistics.tabs.OverviewViewPagerPageItem
import com.bradara.android.core.ui.statistics.tabs.PlayerViewPagerPageItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.parceler.Parcel

@FragmentWithArgs
@AndroidEntryPoint(BaseTabbedWithPagerFragment::class)
class StatisticsHubFragment : Hilt_StatisticsHubFragment() {

    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>
    @Inject
    lateinit var themeProvider: ThemeProvider
    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    @Arg
    lateinit var competitionId: String

    @Arg(required = false)
    var initialCompetitionPhase: CompetitionPhaseModel? = null

    @Arg(required = false)
    var startPage: HubPage? = null

    /**
     * Declaration order sets both the tab order built in getPagesForTab and the index used by
     * setActiveTab, for example PLAYERS maps to tab 2. The Parcelable wrapper writes a value by
     * its name and reads it back with enumValueOf, so renaming a constant breaks restoring saved
     * values.
     */
    @Parcel
    enum class HubPage {
        OVERVIEW,
        CLUBS,
        PLAYERS
    }

    @BindView(R2.id.fragment_statistics_hub_spinner)
    lateinit var spinner: Spinner

    private lateinit var theme: Theme

    /**
     * Stays null unless onViewCreated finds both the adapter and the tab layout, so all tracking
     * calls are skipped in that case.
     */
    var trackingHelper: StatisticsHubTrackingHelper? = null
    private var viewPagerAdapter: StatisticsHubViewPagerAdapter? = null
    private var spinnerAdapter: StatisticsHubPhaseSpinnerAdapter? = null
    /**
     * Null until the spinner reports its first phase, and onResume only shows the spinner and
     * tracks the screen once it is set.
     */
    private var currentPhase: CompetitionPhaseModel? = null

    /**
     * Held false while the spinner is set up in code, so the selection callback that follows is
     * not tracked as a user's phase choice.
     */
    private var enablePhaseChangeTracking = false;

    private val viewModel by viewModels<StatisticsHubViewModel>()

    companion object {
        // Used as the fallback for the view model's lookup when no initialCompetitionPhase
        // argument was passed.
        private val defaultCompetitionPhase = CompetitionPhaseModel.TOURNAMENT
    }

    override fun getViewPagerAdapter(): CrashFixedFragmentStatePagerAdapter? = viewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because getPagesForTab reads competitionId and a lateinit
        // read before injection throws.
        StatisticsHubFragmentBuilder.injectArguments(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onDestroyView sets the adapter to null, so each new view gets a fresh adapter. It is
        // seeded with currentPhase, which the fragment keeps across view recreation.
        if (viewPagerAdapter == null) {
            viewPagerAdapter = StatisticsHubViewPagerAdapter(currentPhase, childFragmentManager, getPagesForTab())
        }
        return inflater.inflate(R.layout.fragment_statistics_hub, container, false)
    }

    override fun onDestroyView() {
        // Drops the spinner and pager adapters so they do not outlive the destroyed view.
        spinner.adapter = null
        spinnerAdapter = null
        viewPagerAdapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        currentPhase?.let {
            spinner.visibility = View.VISIBLE
            trackingHelper?.trackScreen(activity);
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (viewPagerAdapter != null && tabLayout != null) {
            trackingHelper = StatisticsHubTrackingHelper(viewPagerAdapter ?: return, tabLayout ?: return)
        }

        theme = themeProvider.forIdentifier(themeProvider.themeIdentifierProvider().themeIdentifiersForCompetitionId(competitionId))
        appBarLayout?.setBackgroundResource(uiResources.forCurrentTheme().articleHeaderImageRes())
        applyTabLayoutTheme()
        view.setBackgroundColor(theme.colors.elevation.background.toArgb())

        startPage?.let { setActiveTab(it) }

        viewPager?.let {
            it.addOnPageChangeListener(trackingListener)
        }

        // currentPhase takes priority over the delivered phase, so a recreated view keeps the
        // user's last choice instead of reverting to the fetched one.
        viewModel.activePhase.observe(viewLifecycleOwner, Observer { phaseToOpen -> setupCompetitionPhaseSpinner(currentPhase ?: phaseToOpen) })

        if (initialCompetitionPhase != null){
            // LiveData delivers this value to the observer once the view lifecycle becomes active.
            viewModel.activePhase.value = initialCompetitionPhase;
        } else {
            viewModel.getActivePhase(competitionId, defaultCompetitionPhase)
        }
    }

    fun setActiveTab(page: HubPage) {
        viewPagerAdapter ?: return
        tabLayout ?: return

        // indexOf returns -1 for a missing value, and coercing it sends the selection to tab 0
        // instead. For example, CLUBS gives index 1.
        val tabIndex = HubPage.values().indexOf(page).coerceAtLeast(0)
        tabLayout?.getTabAt(tabIndex)?.run {
            // Tab-selection tracking is switched off first, so this tab change made in code is not
            // reported as a user selection.
            trackingHelper?.enableTabSelectionTrack = false;
            select()
        }
    }

    private fun applyTabLayoutTheme() {
        tabLayout?.let {
            it.setBackgroundColor(theme.colors.elevation.elevation02.toArgb())

            val textColor: Int = theme.colors.neutrals.text01.toArgb()
            val indicatorColor: Int = theme.colors.brand.interactionHighContrast.toArgb()
            // Unselected tabs use the text colour, and the selected tab uses the indicator colour.
            it.setTabTextColors(textColor, indicatorColor)
            it.setSelectedTabIndicatorColor(indicatorColor)
            it.setTabRippleColor(ColorStateList.valueOf(indicatorColor))
        }
    }

    private fun getPagesForTab(): List<ViewPagerPageItem> {
        val result = ArrayList<ViewPagerPageItem>(HubPage.values().size)
        // When the fragment has no context, the list stays empty and the pager gets no pages.
        context?.let {
            HubPage.values().forEach { page ->
                when (page) {
                    HubPage.OVERVIEW -> result.add(
                        OverviewViewPagerPageItem(
                            requireContext().getString(R.string.core_lib_statistics_hub_tab_overview), competitionId
                        )
                    )
                    HubPage.CLUBS -> result.add(ClubsViewPagerPageItem(requireContext().getString(R.string.core_lib_statistics_hub_tab_club), competitionId))
                    HubPage.PLAYERS -> result.add(
                        PlayerViewPagerPageItem(
                            requireContext().getString(R.string.core_lib_statistics_hub_tab_player), competitionId
                        )
                    )
                }
            }
        }
        return result
    }

    private fun setupCompetitionPhaseSpinner(selectedPhase: CompetitionPhaseModel) {
        spinner.visibility = View.VISIBLE
        // A new adapter is created each time the observer fires, replacing the previous one.
        spinnerAdapter = StatisticsHubPhaseSpinnerAdapter(activity)
        spinner.adapter = spinnerAdapter
        enablePhaseChangeTracking = false

        spinnerAdapter?.let { adapter ->
            val position = adapter.getPositionForPhase(selectedPhase)
            // An unknown phase gives -1, which is coerced to 0, the first entry.
            spinner.setSelection(position.coerceAtLeast(0))
            // AdapterView reports selections after layout, so the listener set here still receives
            // the initial selection, with phase-change tracking disabled.
            spinner.onItemSelectedListener = spinnerListener
        }
    }

    private val spinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val adapter = spinnerAdapter ?: return
            adapter.getItem(position)?.let {
                // Repeated selections of the same phase are ignored, so the pager update, tracking
                // and publishing happen only on an actual change.
                if (it != currentPhase) {
                    currentPhase = it;
                    viewPagerAdapter?.currentPhase = currentPhase
                    if (trackingHelper != null) {
                        trackingHelper?.trackScreen(activity);
                        if (enablePhaseChangeTracking) {
                            // Only reached once an earlier callback has set
                            // enablePhaseChangeTracking, which keeps the setup selection from
                            // being counted.
                            trackingHelper?.trackCompetitionPhaseSelection(context, currentPhase ?: return)
                        }
                    }

                    // Sends the new phase to subscribers outside this fragment.
                    CompetitionPhaseSpinnerPublisher.publish(currentPhase ?: return)
                }
            }

            // This flag is set after every callback, even when the phase did not change, so all
            // later selections are treated as user choices.
            enablePhaseChangeTracking = true;
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    private val trackingListener = object : ViewPager.SimpleOnPageChangeListener() {
        // Passes swipe state changes to the helper so it can track page changes made by swiping.
        override fun onPageScrollStateChanged(state: Int) {
            trackingHelper?.onPageScrollStateChanged(activity, context, state)
        }
    }
}
