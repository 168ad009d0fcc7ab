/*
 * Shows the standings of one group inside a match detail as a Compose screen hosted in a classic
 * Fragment. Hilt injects the theme, resource and navigation collaborators. onCreate copies the
 * fragment arguments into fields, and onCreateView then builds the click callbacks and sets the
 * Compose content. The content reads groupId and competitionId, which are lateinit, so onCreate
 * must have filled them before the view is created; otherwise reading them throws. Clicks on the
 * screen are routed to the standings, club detail or match detail openers.
 */
package com.bradara.android.core.ui.matchdetail.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.android.core.component.data.standings.toDataModel
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.GlobalNavigationActions
import com.bradara.android.core.component.ui.compose.matchStandings.MatchStandingsScreen
import com.bradara.android.core.component.ui.compose.ProvideDependencies
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.util.CardTrackingModelFactory
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.core.navigation.ClubDetailOpener
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.match.presentation.navigation.MatchDetailOpener
import com.bradara.feature.match.presentation.navigation.MatchDetailOpenerData
import com.bradara.feature.match.ui.data.legacy.GroupDataModelImpl
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.parceler.Parcels

@AndroidEntryPoint(Fragment::class)
@FragmentWithArgs
class MatchStandingsComposeFragment : Hilt_MatchStandingsComposeFragment() {

    @Inject lateinit var themeProvider: ThemeProvider

    @Inject lateinit var competitionThemeFactory: CompetitionTheme.Factory

    /**
     * groupId goes through the Parceler bundler, so the Bundle holds it wrapped as a Parcelable;
     * onCreate unwraps it with Parcels.
     */
    @Arg(bundler = ParcelerArgsBundler::class)
    lateinit var groupId: String

    @Arg lateinit var competitionId: String

    /**
     * Both optional arguments stay null when absent, and the null then flows into theme selection
     * in onCreateView.
     */
    @Arg(required = false) var seasonYear: String? = null

    @Arg(required = false) var phase: CompetitionPhaseModel? = null

    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var standingsOpener: StandingsOpener

    @Inject
    lateinit var clubDetailOpener: ClubDetailOpener

    @Inject
    lateinit var matchDetailOpener: MatchDetailOpener

    /**
     * The view model is scoped to this fragment and is handed to the Compose screen, so it
     * outlives recompositions but not the fragment.
     */
    val viewModel: MatchStandingsViewModel by viewModels()

    val globalNavigationActions = GlobalNavigationActions {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment created without an arguments Bundle fails here rather than later on an
        // uninitialized field.
        val arguments = arguments
            ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        // phase is read only when its key exists, so a missing key keeps the null default instead
        // of overwriting it.
        if (arguments.containsKey("phase")) {
            phase = arguments.getParcelable("phase")
        }
        // The presence check alone is not enough: if the key maps to null, the let block skips the
        // assignment and competitionId stays uninitialized.
        if (!arguments.containsKey("competitionId")) {
            throw IllegalStateException("required argument competitionId is not set")
        }
        arguments.getString("competitionId")?.let { competitionId = it }
        // The parceler bundler marks the argument under its own key but stores the value under "groupId"
        if (!arguments.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.groupId")) {
            throw IllegalStateException("required argument groupId is not set")
        }
        // If the unwrapped value is null, groupId is left unset and the first read in the Compose
        // content throws UninitializedPropertyAccessException.
        Parcels.unwrap<String>(arguments.getParcelable("groupId"))?.let { groupId = it }
        if (arguments.containsKey("seasonYear")) {
            seasonYear = arguments.getString("seasonYear")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each callback turns a click into navigation. A CTA click acts according to the
        // standing's config, a team click opens club detail with the club's ids and placeholder
        // flag, and a match click opens match detail with its phase converted from its name.
        val standingsNavigation = StandingsNavigation(
            onCtaClicked = { standingUiModel ->
                standingUiModel.toDataModel().let {
                    // The top-right link action in the standing's config decides the target; any
                    // other action value does nothing.
                    val groupStandingsDataModelConfig: GroupStandingsDataModelConfig = it.config
                    when (groupStandingsDataModelConfig.topRightLinkAction) {
                        GroupStandingsDataModelConfig.TopRightLinkAction.GROUP_DETAILS -> {
                            // create can return null, and in that case no group detail screen is
                            // opened.
                            GroupDataModelImpl.create(
                                it.groupId,
                                it.groupCompetitionId,
                                it.roundId,
                                it.groupInternationalName,
                                it.groupDisplayName,
                                it.groupShortName,
                                it.competitionPhase,
                                it.seasonYear,
                            )?.let { groupDataModel ->
                                standingsOpener.openGroupStandingsDetail(groupDataModel, it)
                            }
                        }
                        GroupStandingsDataModelConfig.TopRightLinkAction.ALL_STANDINGS -> {
                            // The tracking event is sent only when the factory returns a model,
                            // and it runs before navigation. The standings screen opens either
                            // way.
                            CardTrackingModelFactory.createStandingsCard(
                                it.roundId,
                                null
                            )?.let { cardTrackingModel ->
                                CardTracker.trackItemSelect(cardTrackingModel)
                            }
                            standingsOpener.openStandings()
                        }
                        else -> Unit
                    }
                }
            },
            onTeamClicked = { club ->
                clubDetailOpener.open(
                    club.teamId,
                    club.competitionId,
                    club.isPlaceHolder,
                )
            },
            onStandingClicked = { matchModel ->
                val phase = ThemeCompetitionPhase.fromName(matchModel.phase)
                matchDetailOpener.open(
                    MatchDetailOpenerData(
                        matchId = matchModel.matchId,
                        competitionId = matchModel.competitionId,
                        seasonId = matchModel.seasonYear,
                        competitionPhase = phase,
                    )
                )
            }
        )
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_match_standings, container, false)
        val composeView = view.findViewById<ComposeView>(R.id.composeView)
        composeView.setContent {
            // The theme is chosen from the competition, season and phase name. A null phase passes
            // a null name to ThemeCompetitionPhase.fromName.
            ProvideUefaTheme(
                theme = themeForCompetition(
                    themeProvider,
                    competitionId,
                    seasonYear,
                    competitionPhase = ThemeCompetitionPhase.fromName(phase?.name)
                )
            ) {
                Box(Modifier.fillMaxSize()) {
                    // Wraps the injected collaborators so that composables below can reach them
                    // without threading parameters through every call.
                    ProvideDependencies(
                        Dependencies(
                            themeProvider,
                            uiResources,
                            competitionThemeFactory,
                            globalNavigationActions,
                        )
                    ) {
                        // The screen receives the ids read in onCreate along with the shared view
                        // model and the navigation callbacks built above.
                        MatchStandingsScreen(
                            standingsNavigation = standingsNavigation,
                            viewModel = viewModel,
                            groupId = groupId,
                            competitionId = competitionId,
                        )
                    }
                }
            }
        }
        // The inflated root is returned, not the ComposeView, so the layout's own structure around
        // the Compose content is kept.
        return view
    }
}
