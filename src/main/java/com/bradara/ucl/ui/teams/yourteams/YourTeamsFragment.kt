/*
 * Shows one gender's favourite team and followed teams as two Compose panels inside a view-binding
 * layout, themed for the phase named by the favourite/followed content settings. onCreate resolves
 * the theme, UI resources and competition id, which onViewCreated then uses. The panels observe
 * mode, favouriteTeam and followedTeams on an activity-scoped view model, so other fragments of
 * the same activity get the same instance. Add actions open club picker fragments, and remove
 * actions update stored preferences, the view model's LiveData and tracking. A flag set when the
 * favourite picker opens lets onResume show one confirmation snackbar after the user returns with
 * a favourite chosen.
 */
package com.bradara.ucl.ui.teams.yourteams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.android.core.component.ui.compose.yourteams.YourTeamsClubItem
import com.bradara.android.core.component.ui.compose.yourteams.YourTeamsContentComponent
import com.bradara.android.core.component.ui.compose.yourteams.YourTeamsFavouriteComponent
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.navigation.ClubDetailOpener
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.themeForPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.profile.FavFollowingTrackingContext
import com.bradara.feature.core.tracking.profile.FavouriteTrackerHelper
import com.bradara.feature.core.tracking.profile.FollowingTrackerHelper
import com.bradara.ucl.databinding.FragmentYourTeamsBinding
import com.bradara.ucl.ui.onboarding.followingclubs.YourTeamsFavouriteClubsFragmentBuilder
import com.bradara.ucl.ui.onboarding.followingclubs.YourTeamsFollowingClubsFragmentBuilder
import com.bradara.uel.R
import com.bradara.android.core.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
class YourTeamsFragment : Hilt_YourTeamsFragment() {
    /**
     * Gender argument that keys the favourite map, filters the followed list and is passed to both
     * picker builders.
     */
    @Arg lateinit var yourTeamsGender: Gender
    @Inject lateinit var clubDetailOpener: ClubDetailOpener
    @Inject lateinit var settingsHelper: SettingsHelperV2
    @Inject lateinit var rsRepository: RSRepository
    @Inject lateinit var themeProvider: ThemeProvider
    @Inject lateinit var uiResourceProvider: UefaUiResourcesProvider<CoreUiResources>

    /**
     * Scoped to the activity, so the mode and team lists come from the same instance that other
     * fragments of this activity receive.
     */
    private val viewModel: YourTeamsViewModel by activityViewModels()

    lateinit var theme: Theme
    lateinit var coreUiResources: CoreUiResources
    /**
     * Resolved once in onCreate and used only for the badge URL of the followed-teams panel.
     */
    private lateinit var themeCompetitionId: String
    /**
     * Set in onCreateView and nulled in onDestroyView so the fragment keeps no view after it is
     * destroyed, which is why later uses go through ?. calls.
     */
    private var binding: FragmentYourTeamsBinding? = null

    // True between clicking "Choose favourite" and returning here with team selected.
    private var pendingFavouriteSnackbar = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content may be null, and then phaseSlug is null and is still passed to the three
        // lookups below.
        val content = settingsHelper.getContent(CoreContent.Type.FAVOURITE_FOLLOWED, null)
        val phaseSlug = content?.allowedTheme
        themeCompetitionId = CompetitionHelper
            .findCompetitionByCode(phaseSlug, UefaCoreConfiguration.current.remoteSettingsList)
            .competitionId
        theme = themeProvider.themeForPhase(phaseSlug)
        coreUiResources = uiResourceProvider.getPhaseResources(phaseSlug, null, null) as CoreUiResources
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val inflated = FragmentYourTeamsBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here means the Compose views are not referenced after this point.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Return from club picker — if a team was selected and user came from the favourite slot, show snackbar
        val hasFavourite = preferences.favouriteTeams[yourTeamsGender] != null
        // If the user leaves the picker without choosing, hasFavourite is false and the flag stays
        // set, so a later resume that finds a favourite still shows the snackbar.
        if (pendingFavouriteSnackbar && hasFavourite) {
            // The following view only gates the call on the view still existing; it is not passed
            // to the snackbar.
            binding?.composeViewFollowing?.let {
                val snackbarData = SnackbarData(ComposeStringBuilder(R.string.profile_favourite_team_selected_message))
                navigator.showSnackbar(snackbarData)
            }
            // Reset inside the if, so the snackbar is shown at most once per click on the add
            // button.
            pendingFavouriteSnackbar = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyTheme(theme)

        binding?.composeViewFavourite?.setContent {
            ProvideUefaTheme(theme) {
                // Mode is read below to show the close button only in EDIT mode.
                val mode = viewModel.mode.observeAsState()
                val favouriteTeams = viewModel.favouriteTeam.observeAsState().value
                val team = favouriteTeams?.get(yourTeamsGender)
                val favouriteItem = team?.let { pt ->
                    val phaseSlug = settingsHelper.getContent(CoreContent.Type.FAVOURITE_FOLLOWED, null)?.allowedTheme
                    val competitionId = CompetitionHelper.findCompetitionByCode(
                        phaseSlug,
                        UefaCoreConfiguration.current.remoteSettingsList,
                    ).competitionId
                    val competitionLogoUrl = rsRepository.getTeamBadgeUrl(competitionId, null, null)
                    // Combines the team's three logo sizes and country code with the competition
                    // badge URL into one logo model.
                    val logoData = ClubLogoDataBuilder.buildDataModel(
                        pt.geneircTeamBigLogoUrl,
                        pt.genericTeamMediumLogoUrl,
                        pt.genericTeamLogoUrl,
                        pt.genericTeamCountryCode,
                        competitionLogoUrl,
                    )
                    YourTeamsClubItem(
                        title = pt.displayName,
                        logoData = logoData,
                        id = pt.id,
                        competitiomId = pt.competitionId,
                    )
                }

                YourTeamsFavouriteComponent(
                    item = favouriteItem,
                    showCloseButton = mode.value == YourTeamsHubFragment.Mode.EDIT,
                    favouriteTeamTitle = stringResource(R.string.core_lib_club_favourite_team),
                    pickYourTeamTitle = stringResource(R.string.your_teams_pick_favourite),
                    onAddButtonClick = {
                        viewModel.teamsState.value?.let {
                            val fragment = YourTeamsFavouriteClubsFragmentBuilder(yourTeamsGender).build().apply {
                                // Sets hasBottomNavigation to false in the picker's arguments; if
                                // arguments is null, nothing is set.
                                arguments?.putBoolean("hasBottomNavigation", false)
                            }
                            navigator.openFragment(fragment)
                            // Set after opening the picker so that onResume, on return, knows the
                            // favourite slot started this navigation.
                            pendingFavouriteSnackbar = true
                        }
                    },
                    onTeamLogoClick = { openTeamDetailPage(it) },
                    onRemoveFavTeamClick = { clubItem ->
                        viewModel.preferences.also {
                            // Order matters: clear the stored favourite first, then push the
                            // updated map into LiveData so this panel recomposes with a null item
                            // and shows the pick title.
                            it.clearFavouriteTeam(yourTeamsGender)
                            viewModel.favouriteTeam.value = it.favouriteTeams
                            it.setFavouriteChanged()
                            // Tracking uses the displayed club title, not the id.
                            FavouriteTrackerHelper.trackRemoveFavourite(
                                clubItem.title,
                                FavFollowingTrackingContext.YOUR_TEAMS,
                            )
                        }
                    },
                )
            }
        }

        binding?.composeViewFollowing?.setContent {
            ProvideUefaTheme(theme) {
                val teams = viewModel.followedTeams.observeAsState()
                val mode = viewModel.mode.observeAsState()
                // A null list stays null here, and below it becomes an empty list with the follow
                // title.
                val genderFilteredTeams = teams.value?.filter { it.gender == yourTeamsGender }
                // For example, if three teams are followed and all of them have the other gender,
                // the filtered list is empty and the title is your_teams_follow_teams.
                val title = if (genderFilteredTeams.isNullOrEmpty()) {
                    R.string.your_teams_follow_teams
                } else {
                    R.string.your_teams_followed_teams
                }
                // Computed on each composition from the id cached in onCreate, and shared by every
                // row.
                val competitionLogoUrl = rsRepository.getTeamBadgeUrl(themeCompetitionId, null, null)
                YourTeamsContentComponent(
                    teams = genderFilteredTeams?.map { team ->
                        val logoData = ClubLogoDataBuilder.buildDataModel(
                            team.geneircTeamBigLogoUrl,
                            team.genericTeamMediumLogoUrl,
                            team.genericTeamLogoUrl,
                            team.genericTeamCountryCode,
                            competitionLogoUrl,
                        )
                        YourTeamsClubItem(team.displayName, logoData, team.id, team.competitionId)
                    } ?: emptyList(),
                    showLogos = mode.value == YourTeamsHubFragment.Mode.EDIT,
                    title = stringResource(title),
                    addTeamText = stringResource(R.string.your_teams_add_teams),
                    onRemoveTeamClick = { clubItem ->
                        preferences.removeFavouriteTeam(clubItem.id)
                        FollowingTrackerHelper.trackRemoveFollowing(
                            clubItem.title,
                            FavFollowingTrackingContext.YOUR_TEAMS,
                        )
                        viewModel.followedTeams.value = viewModel.followedTeams.value
                            ?.filter { it.id != clubItem.id }
                            ?: emptyList()
                    },
                    onAddItemClick = {
                        viewModel.teamsState.value?.let {
                            // Opens the following picker the same way as the favourite picker, but
                            // sets no snackbar flag.
                            val fragment =
                                YourTeamsFollowingClubsFragmentBuilder(yourTeamsGender).build().apply {
                                    arguments?.putBoolean(
                                        "hasBottomNavigation",
                                        false,
                                    )
                                }
                            navigator.openFragment(fragment)
                        }
                    },
                    onTeamLogoClick = { openTeamDetailPage(it) },
                )
            }
        }
    }

    /**
     * Opens club detail with the item's competition id, or the switcher competition's id when the
     * item has none; the third argument is always false.
     */
    private fun openTeamDetailPage(clubItem: YourTeamsClubItem) {
        clubDetailOpener.open(
            clubItem.id,
            clubItem.competitiomId ?: UefaCoreConfiguration.current.switcherCompetition.competitionId,
            false,
        )
    }
}
