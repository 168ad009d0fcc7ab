/*
 * Hosts the stats comparison screen inside a fragment, with the argument it was opened with
 * deciding which view model drives the shared navigation screen. Team arguments go to the teams
 * factory, while player arguments split further by whether their data is per match or per season.
 * Every branch hands the same back and share callbacks to the screen. Back pops the navigator, and
 * share wraps the message in a chooser intent started from the fragment's context.
 */
package com.bradara.ucl.ui.statsComparison

import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonPlayerCompetitionViewModel
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonPlayerMatchViewModel
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonTeamsViewModel
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonPlayerArg
import com.bradara.feature.stats.comparison.presentation.screen.navigation.StatsComparisonNavigationScreen
import com.bradara.ucl.ui.base.ComposeScreenFragment
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class StatsComparisonComposeFragment : Hilt_StatsComparisonComposeFragment() {

    /**
     * Filled from the fragment arguments by the fragment-args annotation; reading it before that
     * happens throws, because it is a lateinit property.
     */
    @Arg lateinit var statsComparisonArgs: StatsComparisonArgs

    /**
     * Assisted factories: each create call receives the runtime argument objects plus the generic
     * competition name string from resources.
     */
    @Inject lateinit var teamsViewModelAssistedFactory: StatsComparisonTeamsViewModel.Factory
    @Inject
    lateinit var playerMatchViewModelAssistedFactory: StatsComparisonPlayerMatchViewModel.Factory
    @Inject
    lateinit var playerCompetitionViewModelAssistedFactory: StatsComparisonPlayerCompetitionViewModel.Factory


    @Composable
    override fun ScreenComponent() {
        // Binding the argument to a local lets each branch use smart casts to reach subtype fields
        // such as data.
        when (val arg = statsComparisonArgs) {
            is StatsComparisonArgs.StatsComparisonTeamArgs -> {
                StatsComparisonNavigationScreen(
                    homeViewModel = teamsViewModelAssistedFactory.create(
                        arg,
                        getString(R.string.generic_competition_name)
                    ),
                    onBackPressed = { navigator.popBackStack() },
                    onSharePressed = ::onSharePressed
                )
            }
            is StatsComparisonArgs.StatsComparisonPlayerArgs -> {
                val data = arg.data
                // Used as an expression, so the when must cover every subtype of the player data
                // for the code to compile; both branches yield a view model for the same screen.
                val playerViewModel = when (data) {
                    is StatsComparisonPlayerArg.Match -> playerMatchViewModelAssistedFactory.create(
                        arg,
                        data,
                        getString(R.string.generic_competition_name)
                    )
                    is StatsComparisonPlayerArg.Season -> playerCompetitionViewModelAssistedFactory.create(
                        arg,
                        data,
                        getString(R.string.generic_competition_name)
                    )
                }
                StatsComparisonNavigationScreen(
                    homeViewModel = playerViewModel,
                    onBackPressed = { navigator.popBackStack() },
                    onSharePressed = ::onSharePressed
                )
            }
        }
    }

    private fun onSharePressed(shareMessage: String) {
        // When the fragment is not attached, context is null and the share request is dropped
        // without any message.
        context?.let { context ->
            context.startActivity(
                ShareHelper.createShareIntent(
                    shareMessage,
                    context.getString(
                        R.string.core_lib_share_app_chooser
                    )
                )
            )
        }
    }

    /**
     * The comparison screen hides the bottom navigation bar.
     */
    override fun showsBottomNavigation(): Boolean = false
}
