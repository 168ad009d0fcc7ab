/*
 * Loads a team once per fragment and builds the club page from it. onViewCreated starts loadData,
 * which shows the spinner and either reuses the cached team or fetches it through TeamService.
 * onTeamLoaded themes the background, title, header image and tabs from the competition, then
 * setupViewPager fades in a pager adapter made once per view. A failure shows a retryable error
 * view whose label depends on connectivity, and coming back online while that view is visible
 * reloads. The app bar offset cross-fades the title and the collapsing header, with the listener
 * attached only from onResume to onPause.
 */
package com.bradara.android.core.ui.club

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.R
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.android.core.component.extensions.toTeamDataModel
import com.bradara.android.core.component.ui.compose.club.ClubHeader
import com.bradara.android.core.component.ui.compose.club.ClubHeaderModel
import com.bradara.android.core.databinding.FragmentClubDetailBinding
import com.bradara.android.core.helper.ClubLogoDataBuilder
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.android.core.util.Animator
import com.bradara.android.core.util.ConnectionUtils
import com.bradara.feature.common.api.competition.models.Team
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A club's page: its header in a collapsing app bar, with the overview, matches, squad and
 * statistics tabs below. Arguments are injected in onCreate, so they must not be read before.
 */
@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
class ClubDetailFragment : Hilt_ClubDetailFragment(), AppBarLayout.OnOffsetChangedListener {

    /** The tabs of the page, in the order shown; a pager position indexes [enabledValues]. */
    enum class Tab(val enabled: Boolean) {
        /**
         * Pager positions match ordinals only while every tab is enabled. The pager callback
         * indexes Tab.values(), and showTab maps a tab back through enabledValues.
         */
        OVERVIEW(true), MATCHES(true), SQUAD(true), STATISTICS(true);

        companion object {
            /**
             * Computed once, when the companion is first used.
             */
            val enabledValues: List<Tab> = values().filter { it.enabled }

            /**
             * Throws IndexOutOfBoundsException for a position outside 0 until enabledValues.size;
             * for example, position 4 fails with four tabs.
             */
            fun itemAt(position: Int): Tab = enabledValues[position]
        }
    }

    /**
     * Hilt injects these fields when the fragment attaches, so they are ready from onCreate on.
     */
    @Inject
    lateinit var uiResource: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    @Inject
    lateinit var themeProvider: ThemeProvider

    /**
     * This is a required argument. Together with teamId, it keys the team request, the competition
     * theme and the header background.
     */
    @Arg
    lateinit var competitionId: String

    @Arg
    lateinit var teamId: String

    /** The tab shown first; the overview when not given. */
    @Arg(required = false)
    var startTab: Tab? = null

    /**
     * Non-null only from onCreateView to onDestroyView. Callbacks that can arrive later read this
     * field and stop when it is null.
     */
    private var _binding: FragmentClubDetailBinding? = null
    /**
     * Throws when there is no view, so use it only in code that runs while the view exists.
     */
    val binding: FragmentClubDetailBinding
        get() = _binding!!

    /**
     * Not cleared in onDestroyView, so a recreated view reuses the loaded team without a second
     * request.
     */
    private var team: Team? = null

    private var viewPagerAdapter: ClubDetailViewPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the @Arg fields are set before onCreateView and
        // onViewCreated read them.
        ClubDetailFragmentBuilder.injectArguments(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here; the fragment manager adds the returned root itself.
        val binding = FragmentClubDetailBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    /** The toolbar takes the status bar inset as its top margin; the header draws behind it. */
    override fun shouldApplyWindowInsets(): Boolean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each insets dispatch, so a changed status bar height updates the margin. The
        // insets are returned unconsumed for the rest of the tree.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val toolbar = binding.toolbar
            val params = toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
            params.setMargins(0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, 0, 0)
            toolbar.layoutParams = params
            insets
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_backbutton)
        // Going through the dispatcher lets registered back callbacks handle the press before the
        // default behaviour.
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        // Tapping the error view retries the load.
        binding.connectivityLayout.noConnectionLayout.setOnClickListener { loadData() }
        // Runs on each view creation; with a cached team, no request is made.
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so the listener is registered once per resume and
        // never fires while the fragment is paused.
        binding.appBarLayout.addOnOffsetChangedListener(this)
    }

    override fun onPause() {
        super.onPause()
        _binding?.appBarLayout?.removeOnOffsetChangedListener(this)
    }

    override fun onDestroyView() {
        // Dropped with the view, since it holds the child fragment manager.
        viewPagerAdapter = null
        // From here on, late async results and offset callbacks see null and return early instead
        // of touching the old view.
        _binding = null
        super.onDestroyView()
    }

    override fun displayConnectionStatus(isOnline: Boolean) {
        super.displayConnectionStatus(isOnline)
        // Reloads only after a failed load; a page already showing data is left alone.
        if (isOnline && _binding?.connectivityLayout?.noConnectionLayout?.visibility == View.VISIBLE) {
            loadData()
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Offset callbacks may arrive when there is no view.
        val binding = _binding ?: return
        // Fraction of the app bar that is collapsed, from 0 (expanded) to 1 (collapsed).
        val range = appBarLayout.totalScrollRange
        // verticalOffset runs from 0 down to -range. For example, range 300 and offset -150 give
        // 0.5, so the title and the header are each half visible. A range of 0, with nothing to
        // collapse, keeps the title hidden.
        val alpha = if (range == 0) 0f else -verticalOffset / range.toFloat()
        binding.toolbarTitle.alpha = alpha
        binding.collapsingView.alpha = 1 - alpha
    }

    /** Shows the spinner and loads the team, or reuses the one already loaded. */
    private fun loadData() {
        // Without a view, the call does nothing, including a retry tap or a reconnect.
        val binding = _binding ?: return
        binding.viewPager.visibility = View.GONE
        binding.connectivityLayout.noConnectionLayout.visibility = View.GONE
        binding.loadingLayout.spinner.visibility = View.VISIBLE

        // A local copy lets the null check smart-cast the mutable property.
        val team = team
        if (team != null) {
            onTeamLoaded(team)
            return
        }
        // Kept in the base fragment's compositeDisposable so it ends with it. isAdded drops
        // results that arrive after the fragment is detached. A null team is handled like an
        // error.
        compositeDisposable.add(
            TeamService.loadTeam(teamId, competitionId).subscribe(
                { loaded -> if (isAdded) loaded?.let(::onTeamLoaded) ?: onTeamLoadFailed() },
                { if (isAdded) onTeamLoadFailed() }
            )
        )
    }

    private fun onTeamLoadFailed() {
        val binding = _binding ?: return
        // If the device is online, the load failed with a connection, so the label says no data;
        // offline, it says there is no network.
        binding.connectivityLayout.noConnectionLabel.setText(
            if (ConnectionUtils.isOnline(activity)) R.string.core_lib_no_data_available
            else R.string.core_lib_no_network_connection
        )
        binding.loadingLayout.spinner.visibility = View.GONE
        binding.connectivityLayout.noConnectionLayout.visibility = View.VISIBLE
    }

    private fun onTeamLoaded(team: Team) {
        // Cached before the view check, so a result that lands without a view is still reused by
        // the next loadData.
        this.team = team
        val binding = _binding ?: return
        // The theme is rebuilt from competitionId on each call rather than stored.
        val competitionTheme = competitionThemeFactory.create(competitionId)
        val teamDataModel = team.toTeamDataModel()

        binding.coordinatorLayout.setBackgroundColor(competitionTheme.theme.colors.elevation.background.toArgb())
        binding.toolbarTitle.text = teamDataModel.displayName
        applyHeaderBackground(team.countryCode)
        applyTabLayoutTheme(competitionTheme)
        // setContent replaces the previous composition, so a reload redraws the header instead of
        // adding another.
        binding.collapsingView.setContent {
            UefaTheme(competitionTheme.theme) {
                ClubHeader(
                    model = ClubHeaderModel(
                        clubLogoData = ClubLogoDataBuilder.buildClubLogoData(
                            null, null, team.bigLogoUrl, null, competitionId, null, null
                        ),
                        internationalName = teamDataModel.internationalName,
                        subtitle = null
                    )
                )
            }
        }
        setupViewPager(teamDataModel)
    }

    private fun applyHeaderBackground(countryCode: String?) {
        // The competition's theme identifiers choose the header drawable, which serves as
        // placeholder and fallback for the country image.
        val themeIdentifiers = themeProvider.themeIdentifierProvider().themeIdentifiersForCompetitionId(competitionId)
        val background = ContextCompat.getDrawable(
            requireContext(),
            uiResource.forThemeIdentifier(themeIdentifiers).clubDetailHeaderBackgroundId()
        )
        ClubDetailHeaderBackgroundProvider.loadBackgroundInto(
            background, competitionId, countryCode, settingsHelper, binding.backgroundHeader
        )
    }

    private fun applyTabLayoutTheme(theme: CompetitionTheme) {
        val tabLayout = binding.tabLayout
        // The selected text and the indicator share the high-contrast brand colour; unselected
        // tabs use text01.
        tabLayout.setBackgroundColor(theme.theme.colors.elevation.elevation02.toArgb())
        val textColor = theme.theme.colors.neutrals.text01.toArgb()
        val selectedTextColor = theme.theme.colors.brand.interactionHighContrast.toArgb()
        tabLayout.setSelectedTabIndicatorColor(selectedTextColor)
        tabLayout.setTabTextColors(textColor, selectedTextColor)
    }

    private fun setupViewPager(team: TeamDataModel) {
        val binding = _binding ?: return
        Animator.fadeOutView(binding.loadingLayout.spinner)
        Animator.fadeInView(binding.viewPager)
        // Built once per view; onDestroyView clears it so a recreated view gets a new one.
        if (viewPagerAdapter == null) {
            val competition = CompetitionHelper.findCompetition(
                competitionId, UefaCoreConfiguration.get().remoteSettingsList
            )
            viewPagerAdapter = ClubDetailViewPagerAdapter(
                requireContext(), competition, null, childFragmentManager, team
            ) { ordinal -> showTab(Tab.values()[ordinal]) }
            binding.viewPager.adapter = viewPagerAdapter
            // Applied only when the adapter is first built, so the start tab is chosen once per
            // view and not on each reload.
            startTab?.let(::showTab)
        }
        // Runs on every load, so the tab row re-binds to the pager each time.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun showTab(tab: Tab) {
        // indexOf gives -1 for a tab that is not enabled, and such a tab is ignored. For example,
        // SQUAD maps to position 2 while all four tabs are enabled.
        val position = Tab.enabledValues.indexOf(tab)
        if (position >= 0) {
            _binding?.viewPager?.currentItem = position
        }
    }
}
