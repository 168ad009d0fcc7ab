/*
 * Shows the standings hub for all competitions as a Compose screen hosted in a Hilt-injected
 * fragment. The fragment arguments are copied in onCreate. onCreateView then builds a
 * StandingsNavigation whose callbacks send taps to the injected openers and the link handler. It
 * sets Compose content, wrapped in theme and dependency providers, that renders
 * AllStandingsHubScreen with the view model. The start page comes from matching competitionId
 * against the standings contents. onResume lets the screen rotate with the sensor, onPause locks
 * it back to user portrait, and onViewCreated shows a rotate hint.
 */
package com.bradara.ucl.ui.standings

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.ui.base.BaseFragment
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.data.standings.toDataModel
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.GlobalNavigationActions
import com.bradara.android.core.component.ui.compose.ProvideDependencies
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.util.CardTrackingModelFactory
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.core.navigation.ClubDetailOpener
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.match.presentation.navigation.MatchDetailOpener
import com.bradara.feature.match.presentation.navigation.MatchDetailOpenerData
import com.bradara.feature.match.ui.data.legacy.GroupDataModelImpl
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.presentation.all.AllStandingsHubScreen
import com.bradara.uel.R
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
@FragmentWithArgs
class AllStandingsHubFragment : Hilt_AllStandingsHubFragment() {

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>

    /**
     * Optional competition to open first. When it is null or matches no standings content, the hub
     * starts on the first page.
     */
    @Arg(required = false)
    var competitionId: String? = null

    @Arg(required = false)
    var autoSelect: Boolean = true

    @Inject
    lateinit var standingsOpener: StandingsOpener

    @Inject
    lateinit var clubDetailOpener: ClubDetailOpener

    @Inject
    lateinit var matchDetailOpener: MatchDetailOpener

    /**
     * Wrapped in Lazy, so the handler is obtained only on the first get(), which happens when a
     * suspended-team link is tapped.
     */
    @Inject
    lateinit var linkHelper: Lazy<LinkNavigationHandler>

    /**
     * Scoped to this fragment, so its state outlives a rotation that recreates the view.
     */
    private val viewModel: AllStandingsComposeHubViewModel by viewModels()

    /**
     * Passed into Dependencies for the Compose tree; the action opens the profile with a null
     * argument.
     */
    private val globalNavigationActions =
        GlobalNavigationActions {
            profileOpener.openProfile(null)
        }


    /**
     * Arguments must be in place here, because onCreateView reads competitionId while it builds
     * the content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects the fragment arguments into the @Arg properties
        AllStandingsHubFragmentBuilder.injectArguments(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // Each callback maps one kind of tap on the hub to an opener. The screen itself does
            // no navigation.
            val navigation = StandingsNavigation(
                onCtaClicked = { standingsItem ->
                    val model = standingsItem.toDataModel()
                    when (model.config.topRightLinkAction) {
                        // create can return null, and in that case the tap does nothing because
                        // the let is skipped.
                        GroupStandingsDataModelConfig.TopRightLinkAction.GROUP_DETAILS -> GroupDataModelImpl.create(
                            model.groupId,
                            model.groupCompetitionId,
                            model.roundId,
                            model.groupInternationalName,
                            model.groupDisplayName,
                            model.groupShortName,
                            model.competitionPhase,
                            model.seasonYear
                        )?.let { group -> standingsOpener.openGroupStandingsDetail(group, model) }
                        // The card is tracked only when the factory returns one, but the standings
                        // screen opens either way.
                        GroupStandingsDataModelConfig.TopRightLinkAction.ALL_STANDINGS -> {
                            CardTrackingModelFactory.createStandingsCard(model.roundId, null)?.let { card ->
                                CardTracker.trackItemSelect(card)
                            }
                            standingsOpener.openStandings()
                        }

                        else -> {}
                    }
                },
                onTeamClicked = {
                    clubDetailOpener.open(
                        teamId = it.teamId,
                        competitionIdView = it.competitionId,
                        isPlaceHolder = it.isPlaceHolder
                    )
                },
                onStandingClicked = {
                    matchDetailOpener.open(
                        MatchDetailOpenerData(
                            matchId = it.matchId,
                            competitionId = it.competitionId,
                            seasonId = it.seasonYear,
                            competitionPhase = ThemeCompetitionPhase.fromName(it.phase)

                        )
                    )
                },
                onSuspendedTeamClicked = { suspendedTeamInfo, linkDescription ->
                    suspendedTeamInfo.link?.let {
                        // Runs only when the suspended team has a link. The link goes both to the
                        // handler and into the tracking params, together with the description.
                        linkHelper.get().handleLink(
                            it,
                            TrackingParams(it, linkDescription)
                        )
                    }
                }
            )
            // Both providers wrap the screen, so any composable inside can read the theme and the
            // shared Dependencies.
            this.setContent {
                ProvideUefaTheme(themeProvider.theme) {
                    ProvideDependencies(
                        Dependencies(
                            themeProvider,
                            uiResources,
                            competitionThemeFactory,
                            globalNavigationActions
                        )
                    ) {
                        val state = viewModel
                        // Standings contents, in the order the page index refers to, so the list
                        // order decides which page each competition lands on.
                        val competitions = SettingsHelper.getContentsOfType(
                            CoreContent.Type.STANDINGS,
                            null
                        )
                        // Gives -1 when there is no match. For example, a match in the third entry
                        // gives 2, so the screen opens on page 2. A match in the first entry gives
                        // 0 and a miss gives -1; both fall back to initialIndex 0.
                        val selectedIndex =
                            competitions.indexOfFirst { competition -> competition.competitionId == competitionId }
                        AllStandingsHubScreen(
                            standingsNavigation = navigation,
                            viewModel = state,
                            initialPage = if (selectedIndex > 0) selectedIndex else initialIndex,
                            // The screen lays itself out for landscape; rotation is already free
                            // while this fragment is resumed (onResume).
                            onLandscape = {},
                            onBackPressed = { navigator.popBackStack() },
                        )
                    }
                }
            }
        }
    }

    /**
     * Locks the activity back to user portrait when leaving, so screens shown afterwards do not
     * inherit free rotation.
     */
    override fun onPause() {
        super.onPause()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
    }

    /**
     * Lets the activity follow the device sensor only while this hub is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    /**
     * The hint is shown every time the view is created, and that includes a recreation after
     * rotation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigator.showSnackbar(
            SnackbarData(
                message = ComposeStringBuilder(
                    R.string.core_lib_rotate_screen
                )
            )
        )
    }

    private companion object {
        /**
         * Start page used when competitionId does not select a later page.
         */
        const val initialIndex = 0
    }


}
