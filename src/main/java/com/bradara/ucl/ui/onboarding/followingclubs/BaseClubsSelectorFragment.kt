/*
 * Shows an onboarding grid of clubs that the user can pick for one gender. The clubs are loaded
 * per competition and can be narrowed by a competition filter row and by a text search. Subclasses
 * supply the allowed competitions, the selection mode, the theme, the tracking and whether skip
 * and the filter appear. onCreate caches the allowed competitions, then onViewCreated builds the
 * adapter and grid, wires search, buttons and menu, and calls loadData, which fetches a map of
 * competition id to club items and shows its "ALL" entry. allClubs holds the list on show and is
 * the source for search, and club taps drive tracking, the continue and skip buttons, or opening
 * club details.
 */
package com.bradara.ucl.ui.onboarding.followingclubs

import com.bradara.ucl.helper.onboarding.OnboardingAction
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.ResultWrapper
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.competition.CompetitionFilterComponent
import com.bradara.android.core.component.ui.compose.competition.CompetitionFilterModel
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.TeamIconSizeHelper
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.clubs.ClubGridViewModel
import com.bradara.android.core.ui.clubs.ClubViewHolder
import com.bradara.android.core.ui.clubs.ClubsAdapter
import com.bradara.android.core.ui.clubs.ClubsGridConfig
import com.bradara.android.core.ui.clubs.ClubsGridItem
import com.bradara.android.core.ui.clubs.ClubsGridItemDecoration
import com.bradara.android.core.ui.clubs.TeamSavedType
import com.bradara.android.core.ui.view.CropDrawable
import com.bradara.android.core.util.Animator
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.localizedName
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.navigation.ClubDetailOpener
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.core.tracking.profile.FavFollowingTrackingContext
import com.bradara.feature.core.tracking.profile.FavouriteTrackerHelper
import com.bradara.feature.core.tracking.profile.FollowingTrackerHelper
import com.bradara.ucl.databinding.FragmentOnboardingFollowingClubsBinding
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import com.bradara.ucl.ui.onboarding.OnboardingDataService
import com.bradara.uel.R
import com.bradara.android.core.ui.base.BaseRefreshableFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Base for the onboarding club choosers; it implements the club tap, search text, search focus and
 * app bar offset callbacks itself and registers itself as the listener for each.
 */
@Suppress("TooManyFunctions")
@AndroidEntryPoint(BaseRefreshableFragment::class)
@FragmentWithArgs
abstract class BaseClubsSelectorFragment :
    Hilt_BaseClubsSelectorFragment(),
    ClubViewHolder.OnTeamClickListener,
    SearchView.OnQueryTextListener,
    View.OnFocusChangeListener,
    AppBarLayout.OnOffsetChangedListener {

    /** Which pick a club chooser serves: the one favourite club, or the followed clubs. */
    enum class ChooserType {
        FAVOURITE, FOLLOWED
    }

    companion object {
        /**
         * Swaps the grid to the clubs stored under competitionId and makes them the base list for
         * search. A missing key or a null id leaves allClubs empty and hands the adapter null.
         * Each list is cast to ClubsGridItem unchecked, so the map's lists must hold only grid
         * items.
         */
        @Suppress("UNCHECKED_CAST")
        fun updateClubs(fragment: BaseClubsSelectorFragment, competitionId: String?, competitionsMap: Map<String, List<Any>>) {
            val clubs = competitionsMap[competitionId]
            fragment.allClubs.clear()
            clubs?.let { fragment.allClubs.addAll(it) }
            fragment.clubsAdapter?.setItems(clubs as List<ClubsGridItem>?)
            // A full refresh, since the whole list is replaced.
            fragment.clubsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Gender whose clubs are shown; loadData keeps only the competitions whose gender list
     * contains it.
     */
    @Arg
    lateinit var gender: Gender

    /**
     * Competition chosen in the filter row; null while the "ALL" chip is chosen, which also keeps
     * the search empty view from showing its message.
     */
    protected var selectedCompetition: Competition? = null
    /**
     * Set by onTeamClick on the first selecting tap, so onSelectionMade runs once per fragment
     * instance.
     */
    protected var selectionMade = false

    /**
     * Created once in onViewCreated and not cleared in onDestroyView, so it and its selection
     * outlive a view recreation; the companion's updateClubs writes to it directly.
     */
    internal var clubsAdapter: ClubsAdapter? = null
    /**
     * Filled in onCreate from the subclass; loadData and the filter callback read it, so both must
     * run after onCreate.
     */
    private lateinit var allowedCompetitions: List<Competition>

    /**
     * Set only when the menu is created with shouldShowSkip true; stays null otherwise.
     */
    internal var skipButton: TextView? = null

    /**
     * Valid between onCreateView and onDestroyView and nulled afterwards, hence the safe calls
     * throughout.
     */
    private var binding: FragmentOnboardingFollowingClubsBinding? = null

    @Inject
    lateinit var coreResources: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var clubDetailOpener: ClubDetailOpener
    @Inject
    lateinit var onboardingFlowManager: OnboardingFlowManager

    /**
     * Clubs of the competition currently on show, in load order; search filters this list and an
     * empty query restores it.
     */
    protected val allClubs = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cached once because loadData and the filter callback both read it.
        allowedCompetitions = getAllowedCompetitions()
    }

    abstract fun getAllowedCompetitions(): List<Competition>
    abstract fun loadClubs()
    abstract fun isCompetitionSelected(context: Context, competitionId: String?): Boolean
    abstract val shouldShowSkip: Boolean
    abstract fun isFilterEnabled(context: Context, competitionId: String?): Boolean

    abstract val teamSavedType: TeamSavedType

    abstract val selectionType: ClubsGridConfig.SelectionType

    abstract val uiTheme: Theme

    abstract val trackingContext: FavFollowingTrackingContext

    abstract val screenTracking: ScreenTrackingDefinition

    /**
     * Passed to the adapter only when the adapter is first built.
     */
    open val preselectedClubs: List<TeamDataModel> = emptyList()

    /**
     * Shows loading, requests club data for this gender's allowed competitions, then shows content
     * or an error. Without a context nothing is requested and the loading state stays.
     */
    override fun loadData() {
        showLoading()
        context?.let { context ->
            val competitions = allowedCompetitions.filter { it.gender.contains(gender) }
            // The last argument reports whether the current filter competition counts as selected;
            // on the first load selectedCompetition is null.
            val loadDataDisposable = OnboardingDataService.loadClubsData(
                context,
                teamSavedType,
                gender,
                ArrayList(competitions.map { it.competitionId }),
                isCompetitionSelected(context, selectedCompetition?.competitionId)
            ).subscribe({ result ->
                if (isAdded) {
                    // The value is either a ResultWrapper.Failure or the map of competition id to
                    // club items; a null map is handled like a failure.
                    val value = result.value
                    @Suppress("UNCHECKED_CAST")
                    val clubsMap = (if (value is ResultWrapper.Failure) null else value) as Map<String, List<Any>>?
                    if (value !is ResultWrapper.Failure && clubsMap != null) {
                        // The filter row is built only when isFilterEnabled returns false for the
                        // current competition.
                        if (!isFilterEnabled(context, selectedCompetition?.competitionId)) {
                            // Each competition becomes one chip with its logo, its inversed logo
                            // for the selected state, and its localized name.
                            val filters = competitions.map { competition ->
                                val logo = (
                                    coreResources.loadFromList(
                                        themeProvider.themeIdentifierProvider.identifierForCompetition(
                                            competition.competitionId,
                                            null,
                                            null
                                        )
                                    ) as CoreUiResources
                                    ).competitionLogoId(null)
                                // The selected icon comes from the same resources lookup as the
                                // logo, so both always come from one competition.
                                val selectedLogo = (
                                    coreResources.loadFromList(
                                        themeProvider.themeIdentifierProvider.identifierForCompetition(
                                            competition.competitionId,
                                            null,
                                            null
                                        )
                                    ) as CoreUiResources
                                    ).competitionLogoInversedId(null)
                                CompetitionFilterModel(competition.competitionId, logo, selectedLogo, competition.localizedName())
                            }.toMutableList()
                            // The "all competitions" entry always comes first
                            filters.add(0, CompetitionFilterModel("ALL", null, null, getString(R.string.players_hub_tab_all)))
                            showFilterComposeContainer(filters, clubsMap)
                        }
                        // The grid starts on the "ALL" list whether or not the filter row was
                        // shown; a map without that key starts it empty.
                        updateClubs(this, "ALL", clubsMap)
                        showContent()
                    } else {
                        showError()
                    }
                }
            }, {
                // A stream error shows the same error state as a Failure value.
                showError()
            })
            // Held by compositeDisposable with the fragment's other subscriptions; the isAdded
            // check above drops results that arrive after detach.
            compositeDisposable.add(loadDataDisposable)
        }
    }

    /**
     * Renders the filter row with "ALL" preselected. Picking a chip sets selectedCompetition,
     * where firstOrNull gives null for "ALL" unless a competition has that id, and swaps the grid
     * to that chip's list from the loaded map.
     */
    private fun showFilterComposeContainer(filters: List<CompetitionFilterModel>, clubsMap: Map<String, List<Any>>) {
        binding?.filterComposeContainer?.setContent {
            // remember keeps the theme read on the first composition.
            val theme = remember { uiTheme }
            UefaTheme(theme) {
                CompetitionFilterComponent(Modifier, filters, "ALL") { selectedFilterId ->
                    selectedCompetition = allowedCompetitions.firstOrNull { it.competitionId == selectedFilterId }
                    updateClubs(this@BaseClubsSelectorFragment, selectedFilterId, clubsMap)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        FragmentOnboardingFollowingClubsBinding.inflate(LayoutInflater.from(context), container, false).let {
            this.binding = it
        }
        binding?.apply {
            // Subclasses hide the whole app bar by overriding appBarVisible.
            appBarLayout.visibility = if (appBarVisible.not()) View.GONE else View.VISIBLE
            // The header is skipped only when both texts are empty; if just one is set, both Text
            // items are still laid out, the missing one as empty text.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(subtitle)) {
                headerTextComposeContainer.visibility = View.GONE
            } else {
                headerTextComposeContainer.setContent {
                    val theme = remember { uiTheme }
                    UefaTheme(theme) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                modifier = Modifier
                                    .padding(
                                        start = UefaTheme.sizes.spacing.large,
                                        end = UefaTheme.sizes.spacing.large
                                    ),
                                text = title.orEmpty(),
                                style = UefaTheme.typography.title,
                                color = UefaTheme.colors.text.primary
                            )

                            Text(
                                modifier = Modifier
                                    .padding(
                                        start = UefaTheme.sizes.spacing.large,
                                        top = UefaTheme.sizes.spacing.medium,
                                        end = UefaTheme.sizes.spacing.large,
                                        bottom = UefaTheme.sizes.spacing.medium
                                    ),
                                text = subtitle.orEmpty(),
                                style = UefaTheme.typography.body,
                                color = UefaTheme.colors.text.primary
                            )
                        }
                    }
                }
            }
        }
        return binding?.root
    }

    open val title: String? = null

    open val subtitle: String? = null

    /**
     * Only the binding is released; the adapter and loaded clubs stay for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onOffsetChanged(appbarLayout: AppBarLayout, offset: Int) {
        val totalScrollerRange = -offset
        // Example: offset -50 with a totalScrollRange of 200 gives 50 / 2 = 25 percent, so opacity
        // is (100 - 25) / 100 = 0.75; fully expanded, offset 0 gives 1.
        val percentScrolled = totalScrollerRange / (appbarLayout.totalScrollRange / 100f)

        val opacity = (100 - percentScrolled) / 100

        // Toolbar and header text fade together as the bar collapses.
        binding?.apply {
            toolbar.alpha = opacity
            headerTextComposeContainer.alpha = opacity
        } ?: return
    }

    /**
     * Header background drawable, resolved on each read from the theme allowed by the onboarding
     * content settings; onViewCreated falls back to a flat header color when no drawable is found.
     */
    open val selectorResId: Int
        get() = (
            coreResources.getPhaseResources(
                settingsHelper.getContent(CoreContent.Type.ONBOARDING)?.allowedTheme,
                null,
                null
            ) as CoreUiResources
            ).onboardingFollowingHeaderId()

    open val appBarVisible = true

    /**
     * Filters the current club list live as the user types. Returns true when it handled the text,
     * and false when the views, the adapter or the club list are not ready.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onQueryTextChange(newText: String?): Boolean {
        // An empty or null query shows the unfiltered list again and hides any empty message.
        if (TextUtils.isEmpty(newText)) {
            clubsAdapter?.let {
                it.setItems(allClubs as List<ClubsGridItem>)
                it.notifyDataSetChanged()
            }
            binding?.emptyView?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
            return true
        }

        val emptyView = binding?.emptyView
        val recyclerView = binding?.recyclerView
        val contentView = binding?.recyclerView
        val clubsAdapter = clubsAdapter

        // Non-club items in allClubs are dropped while searching, so the filtered grid holds only
        // ClubGridViewModel entries.
        if (newText != null && clubsAdapter != null && recyclerView != null && contentView != null && emptyView != null && allClubs.isNotEmpty()) {
            val newList = allClubs.filterIsInstance<ClubGridViewModel>().toList()

            val filteredClubs = mutableListOf<ClubGridViewModel>()
            newList.forEach {
                // Case-insensitive substring match on the display name, e.g. "ar" matches both
                // "Arsenal" and "Barcelona".
                if (it.teamDataModel.displayName.contains(newText, true)) {
                    filteredClubs.add(it)
                }
            }

            // Keeps the first entry per team id, so a club listed twice appears once in the
            // results.
            val keys = HashSet<String>()
            val finalClubs = mutableListOf<ClubGridViewModel>()
            for (club in filteredClubs) {
                if (keys.add(club.teamDataModel.id)) {
                    finalClubs.add(club)
                }
            }

            clubsAdapter.setItems(finalClubs)
            clubsAdapter.notifyDataSetChanged()

            // With no matches the message names the query and the chosen competition; under "ALL"
            // selectedCompetition is null, so the grid is emptied and no message appears.
            if (finalClubs.isEmpty()) {
                val competitionName = selectedCompetition?.localizedName()
                if (competitionName != null) {
                    emptyView.text = String.format(
                        getString(R.string.core_lib_team_not_found),
                        newText,
                        competitionName
                    )
                    emptyView.visibility = View.VISIBLE
                    contentView.visibility = View.GONE
                }
            } else {
                emptyView.visibility = View.GONE
                contentView.visibility = View.VISIBLE
            }
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()

        // The app bar reports its offsets to onOffsetChanged from here on.
        binding?.appBarLayout?.addOnOffsetChangedListener(this)

        // Refreshed on resume so the buttons match the adapter's current selection.
        updateButtonsVisibility()

        GlobalTrackerHelper.trackScreenWithConfig(requireActivity().application, screenTracking)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTheme(uiTheme)
        setupViews()
        val clubsGridConfig = ClubsGridConfig(
            TeamIconSizeHelper.getTeamIconSize(view.context),
            false,
            selectionType,
            this
        )

        // An adapter kept from an earlier view is reattached with its selection rather than
        // rebuilt.
        if (clubsAdapter == null) {
            clubsAdapter = ClubsAdapter(clubsGridConfig, uiTheme, preselectedClubs)
        }

        clubsAdapter?.let { adapter ->
            val lookup = adapter.spanSizeLookup
            // The adapter decides how many of the four columns each item spans; caching span
            // indexes spares recomputing them on every layout.
            lookup.isSpanIndexCacheEnabled = true
            val layoutManager = GridLayoutManager(view.context, 4)
            layoutManager.spanSizeLookup = lookup
            binding?.recyclerView?.layoutManager = layoutManager
            // The decoration shares the same span lookup, so its gaps follow items that span
            // several columns.
            val itemDecoration = ClubsGridItemDecoration(lookup)
            itemDecoration.rowSpacing = resources.getDimensionPixelOffset(R.dimen.team_grid_extra_margin_with_button)
            itemDecoration.columnSpacing = resources.getDimensionPixelOffset(R.dimen.card_half_margin)
            binding?.recyclerView?.addItemDecoration(itemDecoration)
            binding?.recyclerView?.adapter = clubsAdapter
        }

        // The close button clears the query, which restores the full list through
        // onQueryTextChange, and then drops focus.
        getSearchView()?.let { searchView ->
            val searchCloseButton = searchView.findViewById<ImageView>(R.id.search_close_btn)
            searchCloseButton?.setOnClickListener {
                searchView.setQuery("", false)
                searchView.clearFocus()
            }
            searchView.setOnQueryTextListener(this)
            searchView.setOnQueryTextFocusChangeListener(this)
        }

        binding?.run {
            continueButton.setOnClickListener(continueClickListener)
            appBarLayout.let {
                // Header artwork is wrapped in CropDrawable; without it the theme's header color
                // is used.
                val icon = ContextCompat.getDrawable(it.context, selectorResId)
                if (icon != null) {
                    it.background = CropDrawable(icon)
                } else {
                    it.setBackgroundColor(uiTheme.colors.background.header.toArgb())
                }
            }
            continueButton.setBackgroundColor(uiTheme.colors.accent.buttonBackground.toArgb())
            continueButton.setTextColor(uiTheme.colors.accent.buttonText.toArgb())
        }

        // The skip menu is shown only while the view is resumed and is tied to the view lifecycle,
        // so it goes away with the view.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Loaded last, after the adapter is attached, because updateClubs writes into it.
        loadData()
    }

    /**
     * Competition id matching the theme allowed by the favourite and followed content settings,
     * looked up in the remote settings list.
     */
    open fun getDefaultCompetitionId() = UefaCoreConfiguration.current.remoteSettingsList.let { settingsList ->
        CompetitionHelper.findCompetitionByCode(
            settingsHelper.getContent(CoreContent.Type.FAVOURITE_FOLLOWED)?.allowedTheme,
            settingsList
        ).competitionId
    }

    /**
     * Adds a text skip button to the toolbar only when shouldShowSkip is true; it handles no menu
     * item selections itself.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            if (shouldShowSkip) {
                menuInflater.inflate(R.menu.menu_text_button, menu)
                skipButton = menu.findItem(R.id.action_text_button).actionView as TextView

                skipButton?.apply {
                    UiHelper.setupToolbarButton(context, this, getString(R.string.generic_skip))
                    isAllCaps = false
                    setOnClickListener(skipClickListener)
                }
            }
        }

        override fun onPrepareMenu(menu: Menu) {}

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false

        override fun onMenuClosed(menu: Menu) {}
    }

    /**
     * Flag 0 makes the listener send the refuse action and flag 1 the next action.
     */
    private val skipClickListener = com.bradara.ucl.ui.onboarding.followingclubs.FollowingClubsClickListener(this, 0)
    private val continueClickListener = com.bradara.ucl.ui.onboarding.followingclubs.FollowingClubsClickListener(this, 1)

    open fun setupViews() {}

    /** Runs once, on the first club the user selects. */
    open fun onSelectionMade() {}

    /**
     * Shows continue and hides skip once at least one club is selected, and the reverse when none
     * are; called on every club tap and on resume.
     */
    fun updateButtonsVisibility() {
        val selectedItems = clubsAdapter?.selectedItems?.size ?: 0

        if (selectedItems > 0) {
            binding?.continueButton?.let { Animator.fadeInView(it) }
            Animator.fadeOutViewWithDefaults(skipButton)
        } else {
            binding?.continueButton?.let { Animator.fadeOutViewWithDefaults(it) }
            skipButton?.let { Animator.fadeInView(it) }
        }
    }

    fun getSearchView(): SearchView? = binding?.searchview

    /** The grid filters as the query is typed, so submitting adds nothing. */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    /** While the search has the focus, the header collapses so the grid keeps the room. */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding?.appBarLayout?.setExpanded(false, true)
        }
    }

    /**
     * Handles a tap on a club tile; selected tells whether the tap selected or cleared it.
     */
    override fun onTeamClick(clubViewModel: ClubGridViewModel, selected: Boolean) {
        // onSelectionMade fires only on the first selecting tap, and never when tiles are not
        // selectable.
        if (!selectionMade && selected && selectionType != ClubsGridConfig.SelectionType.NONE) {
            selectionMade = true

            onSelectionMade()
        }
        updateButtonsVisibility()

        context?.let {
            // Single selection sends favourite events and multiple selection sends following
            // events; with no selection mode, a tap opens the club's detail screen instead.
            if (selectionType != ClubsGridConfig.SelectionType.NONE) {
                if (selected) {
                    when (selectionType) {
                        ClubsGridConfig.SelectionType.SINGLE -> {
                            FavouriteTrackerHelper.trackSelectFavourite(
                                clubViewModel.teamDataModel.internationalName,
                                trackingContext
                            )
                        }
                        ClubsGridConfig.SelectionType.MULTIPLE -> {
                            FollowingTrackerHelper.trackSelectFollowing(
                                clubViewModel.teamDataModel.internationalName,
                                trackingContext
                            )
                        }
                        else -> {}
                    }
                } else {
                    when (selectionType) {
                        ClubsGridConfig.SelectionType.SINGLE -> {
                            FavouriteTrackerHelper.trackRemoveFavourite(
                                clubViewModel.teamDataModel.internationalName,
                                trackingContext
                            )
                        }
                        ClubsGridConfig.SelectionType.MULTIPLE -> {
                            FollowingTrackerHelper.trackRemoveFollowing(
                                clubViewModel.teamDataModel.internationalName,
                                trackingContext
                            )
                        }
                        else -> {}
                    }
                }
            } else {
                // Falls back to the switcher competition when the team has no competition id.
                clubDetailOpener.open(
                    clubViewModel.teamDataModel.id,
                    clubViewModel.teamDataModel.competitionId
                        ?: UefaCoreConfiguration.current.switcherCompetition.competitionId
                )
            }
        }
    }

    /**
     * Maps flag to an onboarding action: 0 refuses team selection, 1 moves to the next step, and
     * any other value does nothing.
     */
    private inner class FollowingClubsClickListener(
        val fragment: BaseClubsSelectorFragment,
        val flag: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (flag == 0) {
                fragment.onboardingFlowManager.handleAction(OnboardingAction.REFUSE_FROM_TEAM_SELECTION)
            } else if (flag == 1) {
                fragment.onboardingFlowManager.handleAction(OnboardingAction.NEXT_FROM_TEAM_SELECTION)
            }
        }
    }
}
