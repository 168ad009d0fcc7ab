/*
 * Shows the standings of one group in Compose, with the group and an optional standings model read
 * from the fragment arguments. onCreate fills those arguments and then builds the competition
 * theme. ScreenComponent wraps the detail screen in that theme, so both lateinit fields must be
 * set before composition. Team and standing taps go through the injected openers to the club and
 * match detail screens.
 */
package com.bradara.ucl.ui.standingsDetail

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.android.core.component.ui.compose.GlobalNavigationActions
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.feature.core.navigation.ClubDetailOpener
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.match.presentation.navigation.MatchDetailOpener
import com.bradara.feature.match.presentation.navigation.MatchDetailOpenerData
import com.bradara.feature.match.ui.data.legacy.GroupDataModelImpl
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.presentation.details.StandingsDetailScreen
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class StandingsDetailComposeFragment : Hilt_StandingsDetailComposeFragment() {

    /**
     * Required argument, filled by injectArguments in onCreate; reading it earlier throws an
     * uninitialized lateinit error.
     */
    @Arg
    lateinit var groupDataModel: GroupDataModelImpl

    @Inject
    lateinit var clubDetailOpener: ClubDetailOpener

    @Inject
    lateinit var matchDetailOpener: MatchDetailOpener

    /**
     * Optional argument bundled through Parceler; it stays null when the caller passes none, and
     * the screen then receives null as its model.
     */
    @Arg(required = false, bundler = ParcelerArgsBundler::class)
    var standingsDataModel: IGroupStandingsDataModelImpl? = null

    /**
     * Assigned only in onCreate, so composing the screen relies on onCreate having run first.
     */
    lateinit var competitionTheme: CompetitionTheme

    private val viewModel: StandingsDetailComposeViewModel by viewModels()

    override val globalNavigationActions: GlobalNavigationActions = GlobalNavigationActions(
        openProfile = { profileOpener.openProfile(null) }
    )

    /**
     * The lambdas read the injected openers only when a tap happens, so building this object
     * before injection does not touch them. The standing's phase name is mapped to a theme phase
     * for the match screen.
     */
    private val standingsNavigation = StandingsNavigation(
        onCtaClicked = { },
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
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Arg fields from the arguments bundle, and must come before the theme creation
        // below, which reads groupDataModel; a missing competition id there throws at the non-null
        // assertion.
        StandingsDetailComposeFragmentBuilder.injectArguments(this)
        // The theme follows the competition and phase of the shown group
        competitionTheme = competitionThemeFactory.create(
            competitionId = groupDataModel.competitionId!!,
            phase = ThemeCompetitionPhase.fromName(groupDataModel.phase?.name)
        )

    }

    @Composable
    override fun ScreenComponent() {
        ProvideUefaTheme(competitionTheme.panenka) {
            // Back pops this fragment from the parent manager, and the background index comes from
            // the theme resources.
            StandingsDetailScreen(
                vm = viewModel,
                groupId = groupDataModel.id,
                model = standingsDataModel,
                screenTitle = groupDataModel.displayName,
                onBackButtonPressed = {
                    parentFragmentManager.popBackStack()
                },
                onTeamClicked = standingsNavigation.onTeamClicked,
                onStandingClicked = standingsNavigation.onStandingClicked,
                index = competitionTheme.resources.defaultBackgroundId()
            )
        }
    }
}
