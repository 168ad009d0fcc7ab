/*
 * Shows the user's favourite team and followed teams in two Compose views, with a READ mode for
 * viewing and an EDIT mode for removing teams, both backed by YourTeamsViewModel. The usage
 * argument sets the starting mode: YOUR_TEAMS starts in READ and PROFILE starts in EDIT. onCreate
 * resolves the theme and UI resources from the favourite/followed competition setting, and the
 * Compose content built in onViewCreated reads them. Each mode change calls updateToolbarForMode,
 * which sets the edit and done buttons and invalidates the options menu so it is rebuilt. Chooser
 * fragments are pushed onto the BaseActivity, and after a favourite is picked the next onResume
 * shows a confirmation snackbar.
 */
package com.bradara.ucl.ui.onboarding.yourteams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.android.core.component.ui.compose.yourteams.YourTeamsClubItem
import com.bradara.android.core.component.ui.compose.yourteams.YourTeamsContentComponent
import com.bradara.android.core.component.ui.compose.yourteams.YourTeamsFavouriteComponent
import com.bradara.android.core.component.ui.compose.yourteams.YourTeamsHeaderComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.FavouriteTeamChangeListener
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.android.core.theme.compose.themeFromCompetitionCode
import com.bradara.android.core.ui.base.BaseActivity
import com.bradara.android.core.ui.club.ClubDetailOpener
import com.bradara.ucl.R
import com.bradara.ucl.databinding.FragmentYourTeamsBinding
import com.bradara.ucl.helper.idp.IdpSyncController
import com.bradara.ucl.ui.MainActivity
import com.bradara.ucl.ui.onboarding.followingclubs.YourTeamsFavouriteClubsFragmentBuilder
import com.bradara.ucl.ui.onboarding.followingclubs.YourTeamsFollowingClubsFragmentBuilder
import com.bradara.android.core.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.parceler.Parcel

@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
class YourTeamsFragment : Hilt_YourTeamsFragment(), AppBarLayout.OnOffsetChangedListener {
    /**
     * READ shows the teams with an edit button when any exist. EDIT shows the remove controls and
     * a done text button, and hides the bottom navigation.
     */
    @Parcel
    enum class Mode {
        READ, EDIT
    }

    /**
     * Chooses the starting mode and what the done button does: YOUR_TEAMS returns to READ in
     * place, while PROFILE leaves the screen.
     */
    @Parcel
    enum class Usage {
        YOUR_TEAMS, PROFILE
    }

    /**
     * Bundled with Parceler. When it is null, both choosers return without opening anything and
     * the done button in the menu gets no click handler.
     */
    @Arg(bundler = ParcelerArgsBundler::class)
    @JvmField
    var usage: Usage? = null

    /**
     * Assigned in onCreate and read inside both Compose trees and in onViewCreated, so it must be
     * set before the view is created.
     */
    lateinit var theme: Theme

    lateinit var uiResources: CoreUiResources

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses safe calls and does
     * nothing while no view exists.
     */
    private var binding: FragmentYourTeamsBinding? = null
    /**
     * The action view of the menu's text button. It is only assigned when the menu is inflated in
     * edit mode and keeps its last value after leaving edit mode.
     */
    private var toolbarRightTextButton: TextView? = null
    /**
     * Set when the favourite chooser is opened and cleared once the snackbar has been shown on a
     * later resume.
     */
    private var isResumingFromFavouriteTeam: Boolean = false

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var uiResourceProvider: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    /**
     * Scoped to this fragment, so the mode and team lists survive configuration changes along with
     * the fragment's view model store.
     */
    internal val viewModel: YourTeamsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu would not be called for this
        // fragment.
        setHasOptionsMenu(true)

        // May be null. The safe call then passes a null code to both resolvers.
        val theCompetition = SettingsHelper.getContent(CoreContent.Type.FAVOURITE_FOLLOWED, null)

        // We need the theme early
        theme = themeProvider.themeFromCompetitionCode(theCompetition?.allowedTheme)

        // as well as the ui resources
        uiResources = uiResourceProvider.forCompetitionCode(theCompetition?.allowedTheme)
    }

    @ExperimentalFoundationApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paints the whole window root so the area behind the Compose views matches the theme
        // background.
        view.rootView.setBackgroundColor(theme.colors.elevation.background.toArgb())

        applyHeaderComposeView(binding?.composeViewHeader)
        applyContentComposeView(binding?.composeViewContent)

        binding?.btnEdit?.setOnClickListener {
            onToolbarEditButtonClick()
        }

        // Runs after both Compose views are set up, so their mode observers receive the first
        // value.
        viewModel.updateMode(if (isYourTeams()) Mode.READ else Mode.EDIT)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu can be rebuilt after detaching, and requireContext and getString below would
        // throw without a context.
        if (!isAdded || context == null) {
            return
        }

        // In READ mode no text button is inflated. updateToolbarForMode invalidates the menu, so
        // this runs again after each mode change.
        if (viewModel.isInEditMode()) {
            inflater.inflate(R.menu.menu_text_button, menu)
            val textButton = menu.findItem(R.id.action_text_button).actionView as TextView
            toolbarRightTextButton = textButton
            textButton.isAllCaps = true

            when (usage) {
                Usage.YOUR_TEAMS -> {
                    UiHelper.setupToolbarButton(
                        requireContext(), textButton, getString(R.string.onboarding_done),
                    )

                    // In YOUR_TEAMS the done button stays on this screen: it returns to READ,
                    // restores the toolbar and bottom navigation, and tracks the screen with the
                    // new mode.
                    textButton.setOnClickListener {
                        viewModel.updateMode(Mode.READ)

                        // remove text button and replace  bottom navigation, if bottom navigation is available
                        updateToolbarForMode()
                        updateBottomNavigationVisibility()

                        YourTeamsTrackHelper.trackScreen(this@YourTeamsFragment.activity, viewModel.mode.value, usage)
                    }
                }
                Usage.PROFILE -> {
                    if (context != null) {
                        UiHelper.setupToolbarButton(
                            requireContext(), textButton,
                            getString(R.string.onboarding_done),
                        )
                    }
                    // In PROFILE the done button closes the screen through the activity's back
                    // handling instead of changing mode.
                    textButton.setOnClickListener {
                        // navigate to previous fragment
                        if (isAdded) {
                            activity?.onBackPressed()
                        }
                    }
                }
                else -> {
                    // nothing to do
                }
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // The profile menu group is shown only while reading, so it is hidden during edit mode.
        if (usage == Usage.YOUR_TEAMS) {
            menu.setGroupVisible(R.id.menu_profile_group, !viewModel.isInEditMode())
        }

        // show done in edit mode or as soon as a favourite or followed team is set
        if (viewModel.isInEditMode() || Preferences.getInstance().favouriteTeam != null || Preferences.getInstance().getFollowedTeams()
            .mapNotNull { it.id }.isNotEmpty()
        ) {
            // Only followed teams with a non-null id count, so a followed list made up only of
            // id-less entries does not trigger the done label.
            toolbarRightTextButton?.text = getString(R.string.onboarding_done)
        }

        // In profile usage the navigation icon is removed, but only when the hosting base activity
        // is a MainActivity.
        if (isProfile()) {
            val baseActivity = ContextHelper.getBaseActivity(requireContext())
            if (baseActivity is MainActivity) {
                baseActivity.removeNavigationIcon()
            }
        }
    }

    /**
     * The binding is stored before the root is returned, so onViewCreated can read binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentYourTeamsBinding.inflate(inflater, container, false)
            .apply { binding = this }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references so nothing outlives the destroyed view.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // The listener is added here and removed in onPause, so header fades only happen while the
        // fragment is resumed.
        appBarLayout?.addOnOffsetChangedListener(this)
        updateToolbarForMode()
        // Placed after the toolbar update so the snackbar reflects the state after returning from
        // a chooser.
        displayFavouriteTeamSnackBar()

        YourTeamsTrackHelper.trackScreen(activity, viewModel.mode.value, usage)
    }

    override fun onPause() {
        super.onPause()

        appBarLayout?.removeOnOffsetChangedListener(this)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Maps the collapse offset to a 0..1 fade; an empty scroll range gives no fade. Example:
        // range 400 and offset -200 give 200f / 400 = 0.5, so the header alpha becomes 0.5.
        val scrollRange = appBarLayout.totalScrollRange
        val offsetAlpha = if (scrollRange > 0) (verticalOffset * -1).toFloat() / scrollRange else 0f
        binding?.composeViewHeader?.alpha = 1 - offsetAlpha
    }

    /**
     * Observes the mode and favourite team, so the header recomposes when either changes and shows
     * the close button only in EDIT.
     */
    private fun applyHeaderComposeView(composeViewRoot: ComposeView?) {
        composeViewRoot?.setContent {
            UefaTheme(theme = theme) {
                val pageMode by viewModel.mode.observeAsState()
                val favouriteTeam by viewModel.favouriteTeam.observeAsState()

                // Resolves the competition again on each composition to get the image URL format
                // used for team logos.
                val theCompetition = SettingsHelper.getContent(CoreContent.Type.FAVOURITE_FOLLOWED, null)
                val competitionId = CompetitionHelper.getCompetitionByCode(
                    UefaCoreConfiguration.get().supportedCompetitionList,
                    theCompetition?.allowedTheme,
                ).competitionId

                Column {
                    YourTeamsHeaderComponent(
                        backgroundPainter = drawablePainter(uiResources.yourTeamsHeaderBackgroundId()),
                        screenTitle = stringResource(id = R.string.your_teams_title),
                    )
                    // The item is null when no favourite team is set. Removing the favourite
                    // clears it in the view model, tracks the team title and mode, then notifies
                    // the activity so bottom navigation reflects the change.
                    YourTeamsFavouriteComponent(
                        item = favouriteTeam?.let {
                            YourTeamsClubItem(
                                title = it.internationalName,
                                logoData = ClubLogoDataBuilder.buildDataModel(
                                    it.bigLogoUrl,
                                    it.mediumLogoUrl,
                                    null,
                                    it.countryCode,
                                    settingsHelper.getTeamImageUrlFormat(competitionId),
                                ),
                                id = it.id,
                                competitiomId = it.competitionId,
                            )
                        },
                        showCloseButton = pageMode == Mode.EDIT,
                        favouriteTeamTitle = stringResource(id = R.string.core_lib_club_favourite_team),
                        pickYourTeamTitle = stringResource(id = R.string.your_teams_pick_favourite),
                        onAddButtonClick = { openFavouriteTeamChooser() },
                        onTeamLogoClick = { openTeamDetailPage(it) },
                        onRemoveFavTeamClick = { favClubRow ->
                            viewModel.removeFavouriteTeam()
                            YourTeamsTrackHelper.trackRemoveFavouriteTeam(
                                context = requireContext(),
                                mode = viewModel.mode.value,
                                usage = usage,
                                teamName = favClubRow.title,
                            )
                            syncBottomNavigation()
                        },
                    )
                }
            }
        }
    }

    /**
     * Observes the followed teams and the mode. Logos and remove controls depend on EDIT, and a
     * null list is shown as an empty one.
     */
    private fun applyContentComposeView(composeViewRoot: ComposeView?) {
        composeViewRoot?.setContent {
            UefaTheme(theme = theme) {
                val followedTeams by viewModel.followedTeams.observeAsState()
                val pageMode by viewModel.mode.observeAsState()
                // A null or empty list picks the "follow teams" label, and any team picks the
                // "followed teams" label. For example, zero teams gives your_teams_follow_teams.
                val sectionLabelResource =
                    if (followedTeams.isNullOrEmpty()) R.string.your_teams_follow_teams else R.string.your_teams_followed_teams

                val theCompetition = SettingsHelper.getContent(CoreContent.Type.FAVOURITE_FOLLOWED, null)
                val competitionId = CompetitionHelper.getCompetitionByCode(
                    UefaCoreConfiguration.get().supportedCompetitionList,
                    theCompetition?.allowedTheme,
                ).competitionId

                // Removing a team deletes it from Preferences and also from the view model's list.
                // The Preferences call changes the stored list, and the view model call updates
                // what the list displays.
                YourTeamsContentComponent(
                    teams = followedTeams?.map {
                        YourTeamsClubItem(
                            title = it.internationalName,
                            logoData = ClubLogoDataBuilder.buildDataModel(
                                it.bigLogoUrl,
                                it.mediumLogoUrl,
                                null,
                                it.countryCode,
                                settingsHelper.getTeamImageUrlFormat(competitionId),
                            ),
                            id = it.id,
                            competitiomId = it.competitionId,
                        )
                    } ?: emptyList(),
                    showLogos = pageMode == Mode.EDIT,
                    title = stringResource(id = sectionLabelResource),
                    addTeamText = stringResource(id = R.string.your_teams_add_teams),
                    onRemoveTeamClick = {
                        Preferences.getInstance().removeFollowedTeam(it.id)
                        YourTeamsTrackHelper.trackFollowedTeamRemoved(
                            context = requireContext(),
                            teamName = it.title,
                            usage = usage,
                            mode = viewModel.mode.value,
                        )
                        viewModel.removeFollowingTeamById(it.id)
                    },
                    onAddItemClick = { openFollowedTeamsChooser() },
                    onTeamLogoClick = { openTeamDetailPage(it) },
                )
            }
        }
    }

    /**
     * Null usage is neither YOUR_TEAMS nor PROFILE, so onViewCreated starts such a fragment in
     * EDIT.
     */
    private fun isYourTeams() = usage == Usage.YOUR_TEAMS

    private fun isProfile() = usage == Usage.PROFILE

    /**
     *  Click on toolbar's edit button
     */
    private fun onToolbarEditButtonClick() {
        // Switch to edit mode
        viewModel.updateMode(Mode.EDIT)

        // Switch UI
        updateToolbarForMode()
        // Called after the mode update because it reads isInEditMode to hide the bottom
        // navigation.
        updateBottomNavigationVisibility()

        // Track edit mode
        YourTeamsTrackHelper.trackScreen(activity, viewModel.mode.value, usage)
    }

    /**
     * Display snack bar message when returning after a favourite team was set
     */
    private fun displayFavouriteTeamSnackBar() {
        // The flag is cleared only when a favourite team exists, so returning from the chooser
        // without a pick leaves it set for a later resume.
        if (isResumingFromFavouriteTeam && Preferences.getInstance().favouriteTeam != null) {
            // The snackbar goes through the navigator and is only requested while the content view
            // exists.
            binding?.composeViewContent?.let {
                navigator.showSnackbar(SnackbarData(ComposeStringBuilder(resources.getString(R.string.profile_favourite_team_selected_message))))
            }
            isResumingFromFavouriteTeam = false
        }
    }

    /**
     * Opens a fragment to choose a favourite team.
     */
    internal fun openFavouriteTeamChooser() {
        val activity = activity
        // Does nothing when detached or when no usage argument was given. Otherwise it assumes the
        // host is a BaseActivity.
        if (activity == null || usage == null) {
            return
        }

        (activity as BaseActivity)
            .addContentFragment(
                YourTeamsFavouriteClubsFragmentBuilder(Gender.MALE)
                    .hasBottomNavigation(false)
                    .build(),
            )

        // Set after the chooser is added so the next onResume, on returning, can show the
        // confirmation.
        isResumingFromFavouriteTeam = true
    }

    /**
     * Opens a fragment to choose followed teams.
     */
    internal fun openFollowedTeamsChooser() {
        // Same guards as the favourite chooser. No flag is set here, so no snackbar follows
        // choosing followed teams.
        val activity = activity
        if (activity == null || usage == null) {
            return
        }
        (activity as BaseActivity)
            .addContentFragment(
                YourTeamsFollowingClubsFragmentBuilder(Gender.MALE)
                    .hasBottomNavigation(false)
                    .build(),
            )
    }

    /**
     * Opens the team page in the club detail for favorite and followed team
     *
     * @param team the team item identifying the team
     */
    internal fun openTeamDetailPage(team: YourTeamsClubItem) {
        // Opens nothing when no base activity is found for the view. When the team has no
        // competition id, the switcher competition's id is used.
        ContextHelper.getBaseActivity(requireView())?.let {
            ClubDetailOpener.show(
                it,
                team.id,
                team.competitiomId ?: UefaCoreConfiguration.get().switcherCompetition.competitionId,
            )
        }
    }

    /**
     * Update ui to reflect changes to favorite club made in external flow, like idp synch
     */
    internal fun syncBottomNavigation() {
        // Only activities implementing FavouriteTeamChangeListener are notified, and other hosts
        // ignore the change.
        val activity = activity
        if (activity is FavouriteTeamChangeListener) {
            activity.onFavouriteTeamChanged()
        }
    }

    /**
     * In edit mode, bottom navigation is not visible
     */
    private fun updateBottomNavigationVisibility() {
        // Only changes visibility when this fragment has bottom navigation. It is shown in READ
        // and hidden in EDIT.
        if (hasBottomNavigation()) {
            setBottomNavigationVisibility(!viewModel.isInEditMode())
        }
    }

    private fun updateToolbarForMode() {
        // The edit button shows only in READ with at least one team. For example, READ with no
        // favourite and an empty followed list gives GONE, and adding one followed team gives
        // VISIBLE.
        binding?.btnEdit?.visibility = if (
            viewModel.mode.value == Mode.READ &&
            (viewModel.favouriteTeam.value != null || viewModel.followedTeams.value.isNullOrEmpty().not())
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The done button shows only in EDIT. The menu is then invalidated so onCreateOptionsMenu
        // inflates or drops it for the new mode.
        toolbarRightTextButton?.visibility =
            if (viewModel.mode.value == Mode.EDIT) {
                View.VISIBLE
            } else {
                View.GONE
            }
        (ContextHelper.getBaseActivity(requireContext()) as AppCompatActivity?)?.invalidateOptionsMenu()
    }

    override fun onStart() {
        super.onStart()

        activity?.let { thisActivity ->
            // When any part of IdP changes we need to sync the BottomNavigation (e.g. the favorite club)
            compositeDisposable.add(
                IdpSyncController.with(thisActivity).favouriteUpdates.subscribe {
                    // Each favourite update pushed by IdpSyncController tells the activity to
                    // refresh, using the same path as removing a favourite here.
                    syncBottomNavigation()
                },
            )
        }
    }
}
