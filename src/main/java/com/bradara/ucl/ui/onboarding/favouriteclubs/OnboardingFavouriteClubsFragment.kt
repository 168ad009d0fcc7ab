/*
 * Runs the onboarding step where the user picks one favourite club from the teams they follow,
 * filtered to the fragment's gender argument. The screen theme comes from the onboarding content's
 * allowed theme name, and that name also picks the competition passed to the grid and the header
 * artwork. Each selection change in the ClubsAdapter calls onTeamClick, which swaps a fading
 * toolbar skip button for a continue button and records a select or remove tracking event. The
 * skip button exists only once the menu provider, added at the end of onViewCreated, has created
 * the menu while the view is resumed.
 */
package com.bradara.ucl.ui.onboarding.favouriteclubs

import com.bradara.ucl.helper.onboarding.OnboardingAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager

import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.TeamIconSizeHelper
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.android.core.ui.clubs.ClubGridViewModel
import com.bradara.android.core.ui.clubs.ClubViewHolder
import com.bradara.android.core.ui.clubs.ClubsAdapter
import com.bradara.android.core.ui.clubs.ClubsGridConfig
import com.bradara.android.core.ui.clubs.ClubsGridItemDecoration
import com.bradara.android.core.ui.view.CropDrawable
import com.bradara.android.core.util.Animator
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreen
import com.bradara.feature.core.tracking.profile.FavFollowingTrackingContext
import com.bradara.feature.core.tracking.profile.FavouriteTrackerHelper
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl
import com.bradara.ucl.databinding.FragmentOnboardingFavouriteTeamsBinding
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import com.bradara.ucl.ui.teams.TeamsTitles
import com.bradara.uel.R

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList
import javax.inject.Inject

@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
class OnboardingFavouriteClubsFragment :
    Hilt_OnboardingFavouriteClubsFragment(

    ), ClubViewHolder.OnTeamClickListener {

    @Inject
    lateinit var themeProvider: ThemeProvider

    companion object {}

    private var skipButton: TextView? = null

    @Inject
    lateinit var coreResources: UefaUiResourcesProvider<CoreUiResources>

    /**
     * Source of the onboarding content whose allowedTheme drives the theme, competition lookup and
     * header resources.
     */
    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    @Inject
    lateinit var onboardingFlowManager: OnboardingFlowManager

    /**
     * Must be set before the view is created, because onCreateView, onViewCreated and onResume all
     * read it and an unset lateinit throws.
     */
    @Arg
    lateinit var gender: Gender

    /**
     * Resolved again on every access rather than cached, so each read queries the settings; an
     * absent allowed theme name gives an empty list to resolveTheme.
     */
    private val screenTheme: Theme
        get() {
        val theme = getAllowedThemeName()
            return themeProvider.resolveTheme(listOfNotNull(theme))
        }

    private var binding: FragmentOnboardingFavouriteTeamsBinding? = null

    @Inject
    lateinit var uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>

    /**
     * Outlives the view, since onDestroyView clears only the binding, so a recreated view reuses
     * the same adapter and its selection state.
     */
    internal var adapter: ClubsAdapter? = null

    val swipeBackEnabled: Boolean
        get() = false

    /**
     * Skip leaves the favourite step without one; continue saves the selected club as the
     * favourite first. Only the visible button differs, depending on the selection.
     */
    private val skipClickListener = FavouriteClubsClickListener(this, 0)
    private val continueClickListener = FavouriteClubsClickListener(this, 1)

    /**
     * Returns null when there is no onboarding content or it has no allowedTheme.
     */
    private fun getAllowedThemeName(): String? {
        return settingsHelper.getContent(CoreContent.Type.ONBOARDING, null)?.allowedTheme
    }

    /**
     * Counts 0 when the adapter does not exist yet. Selecting one club gives 1, which shows
     * continue and fades skip out; deselecting it gives 0, which hides continue and fades skip
     * back in.
     */
    private fun updateContinueButton() {
        val length = adapter?.selectedItems?.size ?: 0
        if (length > 0) {
            binding?.continueButton?.visibility = View.VISIBLE
            Animator.fadeOutViewWithDefaults(skipButton)
        } else {
            binding?.continueButton?.visibility = View.GONE
            Animator.fadeInView(skipButton)
        }
    }

    /**
     * The grid's selection is SINGLE, and the tracking event follows the selected flag, logged
     * under the team's international name in the onboarding context.
     */
    override fun onTeamClick(item: ClubGridViewModel, selected: Boolean) {
        updateContinueButton()
        val team = item.teamDataModel
        if (selected) {
            FavouriteTrackerHelper.trackSelectFavourite(
                team.internationalName,
                FavFollowingTrackingContext.ONBOARDING
            )
        } else {
            FavouriteTrackerHelper.trackRemoveFavourite(
                team.internationalName,
                FavFollowingTrackingContext.ONBOARDING
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's context and attachToRoot false, because the fragment
        // manager attaches the returned root itself.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.fragment_onboarding_favourite_teams, container, false)
        binding = FragmentOnboardingFavouriteTeamsBinding.bind(view)
        binding?.headerTextComposeContainer?.setContent {
            // remember keeps the theme resolved on the first composition instead of reading the
            // settings again on every recomposition.
            val theme = remember { screenTheme }
            ProvideUefaTheme(theme) {
                Column {
                    // The headline text depends on gender, taken from TeamsTitles.
                    val genderStringRes =
                        TeamsTitles.forGender(gender).getTitleResId()

                    Text(
                        text = getString(genderStringRes),
                        modifier = Modifier.padding(
                            start = UefaTheme.sizes.spacing.large,
                            end = UefaTheme.sizes.spacing.large
                        ),
                        color = UefaTheme.colors.content.primary,
                        style = UefaTheme.typography.headline
                    )
                    Text(
                        text = getString(R.string.onboarding_favourite_club_subtitle),
                        modifier = Modifier.padding(
                            UefaTheme.sizes.spacing.large,
                            UefaTheme.sizes.spacing.medium,
                            UefaTheme.sizes.spacing.large,
                            UefaTheme.sizes.spacing.large
                        ),
                        color = UefaTheme.colors.content.primary,
                        style = UefaTheme.typography.body
                    )
                }
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references after the view is gone; the later null-safe binding calls then do
        // nothing.
        binding = null
    }


    override fun onResume() {
        super.onResume()
        // Re-syncs the buttons with the adapter's current selection when the screen comes back to
        // the foreground.
        updateContinueButton()
        val application = requireActivity().application
        val type = CoreContent.Type.ONBOARDING
        val competition = UefaCoreConfiguration.get().currentCompetition
        // The screen name suffix depends on gender, so each gender's pick screen is tracked
        // separately.
        val path = "onboarding/pickfavourite/" + gender.trackingName()
        trackScreen(
            application, ScreenTrackingDefinition(
                "team listing",
                "favorite",
                "onboarding",
                screenContentType = type,
                competition = competition,
                screenNameSuffix = path
            )
        )
    }

    private val menuProvider: MenuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_text_button, menu)
            val menuItem = menu.findItem(R.id.action_text_button)
            // The cast assumes the menu_text_button item's action view is a TextView, and the
            // reference is kept so updateContinueButton can fade it.
            val textView = menuItem.getActionView() as TextView
            skipButton = textView
            UiHelper.setupToolbarButton(
                textView.context,
                textView,
                this@OnboardingFavouriteClubsFragment.getString(R.string.generic_skip)
            )
            textView.setAllCaps(false)
            textView.setOnClickListener(skipClickListener)
            textView.setVisibility(View.VISIBLE)
        }

        override fun onPrepareMenu(menu: Menu) {
        }

        // Returning false leaves item selection unhandled here; taps reach the action view's own
        // click listener instead.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return false
        }

        override fun onMenuClosed(menu: Menu) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val theme = this.screenTheme
        applyTheme(theme)
        val context = view.context
        val remoteSettingsList = UefaCoreConfiguration.get().remoteSettingsList
        // The allowed theme name is used as the competition code, and the matched competition's id
        // goes into the grid config.
        val findCompetitionByCode = CompetitionHelper.findCompetitionByCode(
            getAllowedThemeName(),
            remoteSettingsList
        )
        val sizeResId = TeamIconSizeHelper.getTeamIconSize(context)
        val competitionId = findCompetitionByCode.competitionId
        // The config is built on every view creation, but the adapter reads it only the first
        // time, when it is created.
        val clubsGridConfig = ClubsGridConfig(
            sizeResId,
            false,
            ClubsGridConfig.SelectionType.SINGLE,
            this,
            competitionId
        )
        if (adapter == null) {
            adapter = ClubsAdapter(clubsGridConfig, this.screenTheme, null)
        }
        val clubsAdapter = adapter
        if (clubsAdapter != null) {
            // The same span lookup goes to the layout manager and the decoration, so the spacing
            // follows the cells the adapter lays out. The span index cache avoids recomputing
            // positions while scrolling.
            val spanSizeLookup = clubsAdapter.spanSizeLookup
            spanSizeLookup.isSpanIndexCacheEnabled = true
            // Four spans per row; the adapter's lookup decides how many spans each item takes.
            val gridLayoutManager = GridLayoutManager(context, 4)
            gridLayoutManager.spanSizeLookup = spanSizeLookup
            binding?.recyclerView?.layoutManager = gridLayoutManager
            val clubsGridItemDecoration =
                ClubsGridItemDecoration(spanSizeLookup)
            clubsGridItemDecoration.rowSpacing = getResources().getDimensionPixelOffset(
                R.dimen.team_grid_extra_margin_with_button
            )
            clubsGridItemDecoration.columnSpacing =
                getResources().getDimensionPixelOffset(
                    R.dimen.card_half_margin
                )
            binding?.recyclerView?.addItemDecoration(clubsGridItemDecoration)
            binding?.recyclerView?.adapter = this.adapter

            // Only followed teams matching this screen's gender are offered. The non-null
            // assertion throws if any of them cannot be converted to a team data model.
            val preferencesTeams = preferences.followedTeams
            val teamsToShowOnboarding = preferencesTeams.filter {
                it.gender == gender
            }
            val clubViewModels = ArrayList<ClubGridViewModel>()
            for (preferencesTeam in teamsToShowOnboarding) {
                val teamDataModel = TeamDataModelImpl.fromPreferencesTeam(preferencesTeam)!!
                clubViewModels.add(ClubGridViewModel(teamDataModel))
            }
            clubsAdapter.setItems(clubViewModels)
        }
        // The continue listener is attached each time the view is created, because the old button
        // went away with the old view.
        binding?.continueButton?.setOnClickListener(this.continueClickListener)
        val colors = theme.colors
        binding?.continueButton?.setBackgroundColor(colors.accent.buttonBackground.toArgb())
        binding?.continueButton?.setTextColor(colors.accent.buttonText.toArgb())
        val appBarLayout = binding?.appBarLayout
        if (appBarLayout != null) {
            // The header artwork comes from the phase resources for the allowed theme and is
            // wrapped in CropDrawable. If no drawable is found, the header falls back to the
            // theme's surface colour.
            val drawable = ContextCompat.getDrawable(
                appBarLayout.context,
                (coreResources.getPhaseResources(getAllowedThemeName(), null, null) as CoreUiResources).onboardingFollowingHeaderId()
            )
            if (drawable != null) {
                appBarLayout.setBackground(CropDrawable(drawable))
            } else {
                appBarLayout.setBackgroundColor(this.screenTheme.colors.elevation.surface.toArgb())
            }
        }

        // Bound to the view lifecycle at RESUMED, so the menu, and with it the skip button, is
        // shown only while resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }
}
