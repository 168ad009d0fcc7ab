/*
 * Hosts the matches tab as a Compose screen inside a fragment, with a fixtures-and-results body
 * backed by a fragment-scoped view model. Suspended-team clicks go to the link handler, with
 * tracking built from the link and title. Draw-card clicks first record a selection event, then
 * open the draw detail. Once the view exists, a menu provider tied to the view lifecycle shows the
 * profile menu group while the screen is resumed.
 */
package com.bradara.ucl.ui.matchesScreen

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.draw.DrawDetailOpener
import com.bradara.feature.draw.ext.toStatusEnum
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.match.presentation.matches.FixturesAndResultsScreenComponent
import com.bradara.feature.match.presentation.matches.MatchesScreenComponent
import com.bradara.ucl.ui.matches.fixturesAndResults.FixturesAndResultsViewModel
import com.bradara.uel.R
import dagger.Lazy
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class MatchesFragment : Hilt_MatchesFragment() {

    @Inject
    internal lateinit var drawDetailOpener: DrawDetailOpener

    /**
     * Lazy defers creating the link handler until the first suspended-team click calls get().
     */
    @Inject
    lateinit var linkHelper: Lazy<LinkNavigationHandler>

    @Inject
    lateinit var homeFeedCardsTracking: HomeFeedCardsTracking

    /**
     * viewModels() scopes this to the fragment, so it outlives recompositions and configuration
     * changes.
     */
    private val fixturesViewModel: FixturesAndResultsViewModel by viewModels()

    @Composable
    override fun ScreenComponent() {
        // The top bar has no actions. If createDrawCard returns null, only the tracking is skipped
        // and the draw still opens.
        MatchesScreenComponent(
            tabTitle = LocalContext.current.getString(R.string.bottom_navigation_matches),
            tabContent = {
                FixturesAndResultsScreenComponent(
                    vm = fixturesViewModel,
                    onSuspendedTeamClicked = { suspendedTeamInfo, title ->
                        suspendedTeamInfo.link?.let {
                            // Teams with a null link do nothing; the link serves as both the
                            // target and the tracked url.
                            linkHelper.get().handleLink(
                                appLink = it,
                                tracking = TrackingParams(
                                    url = it,
                                    clickableText = title
                                )
                            )
                        }
                    },
                    onDrawCardClicked = { drawId, drawStatus, competitionId ->
                        // Track item selection
                        val cardTrackerEvent = HomeFeedCardsTracking.createDrawCard(
                            competitionId = competitionId,
                            id = drawId,
                            status = drawStatus.toStatusEnum(),
                            index = null
                        )
                        cardTrackerEvent?.let { CardTracker.trackItemSelect(it) }
                        drawDetailOpener.openDraw(drawId)
                    }
                )
            },
            topBarActions = {}
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With viewLifecycleOwner and RESUMED, the provider is added on resume and removed on
        // pause or view destruction, so it needs no manual removal.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Initialized at construction, so it exists before onViewCreated registers it.
     */
    private val menuProvider = object : MenuProvider {
        // Inflates nothing, so menu_profile_group must already be in the activity's menu.
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit
        override fun onPrepareMenu(menu: Menu) {
            // Re-applied every time the menu is prepared.
            menu.setGroupVisible(R.id.menu_profile_group, true)
        }

        // Returning false leaves every selection to the activity or other providers.
        override fun onMenuItemSelected(menuItem: MenuItem) = false
        override fun onMenuClosed(menu: Menu) = Unit
    }
}
