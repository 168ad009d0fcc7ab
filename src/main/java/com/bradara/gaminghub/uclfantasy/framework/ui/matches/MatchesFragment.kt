/*
 * Hosts the matches screen as a Compose fragment and wires MatchScreen's callbacks to navigation,
 * analytics and the sponsor view model. Tapping a match reads one snapshot of the stored live
 * player points and, only under a HomeFragment parent, opens the match detail screen with that
 * match's score entry. The menu opens the scoring dialog, the rules article or the achievement
 * screen. In onCreate a polling helper links live-point polling in the fantasy view model to the
 * game's live state.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHub
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Match
import com.bradara.gaminghub.uclfantasy.framework.MenuItemEnum
import com.bradara.gaminghub.uclfantasy.framework.helper.AdViewHelper
import com.bradara.gaminghub.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.FragmentPollingHelper
import com.bradara.gaminghub.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.gaminghub.uclfantasy.framework.ui.editorial.ArticleFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.gaminghub.uclfantasy.framework.ui.home.HomeFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.howtoscore.HowToScoreDialogFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.compose.MatchScreen
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.MatchDetailComposeFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComposableFragment::class)
class MatchesFragment : Hilt_MatchesFragment(), OnMatchesItemClickListener {

    /**
     * Both view models come from fantasyFragmentViewModels, and the same fantasy instance feeds
     * MatchScreen and the polling callbacks in onCreate.
     */
    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()
    private val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()
    /**
     * Assigned in onCreate, which passes the helper this fragment plus a live-state check, a start
     * action and a stop action.
     */
    private var fragmentPollingHelper: FragmentPollingHelper? = null

    @Inject
    lateinit var adViewHelper: AdViewHelper

   @Inject
   lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var track: Track

    @Composable
    override fun GetComposable() {

        MatchScreen(
            fantasyViewModel,
            sharedSponsorViewModel,
            onMatchClick = {
                val match = it.match
                viewLifecycleOwner.lifecycleScope.launch {
                    // first() takes only the current stored value, so the detail screen gets a
                    // snapshot rather than later updates; a null value makes the score argument
                    // null.
                    val gePlayerPoint = preferenceManager.getLivePlayerPoint().first()
                    val result = gePlayerPoint?.scores
                    val mdId = it.mdId
                    // requireParentFragment throws if there is no parent fragment; when the parent
                    // is not a HomeFragment the click does nothing.
                    requireParentFragment().let { fragment ->
                        if (fragment is HomeFragment) {
                            // Scores are keyed by the match id as text, e.g. mId 1234 looks up key
                            // "1234"; a missing key passes null.
                            fragment.fantasyNavigate(
                                MatchDetailComposeFragment.newInstance(
                                    mdId,
                                    match.mId.toString(),
                                    result?.get(match.mId.toString())
                                ),
                                "MatchDetailComposeFragment"
                            )
                        }

                    }
                }

            }, onMoreMenuItemClick = {
                when (it) {
                    // The dialog is hosted by childFragmentManager and receives a callback that
                    // opens the rules article.
                    MenuItemEnum.HOW_TO_SCORE ->{
                        HowToScoreDialogFragment.show({
                            // Falls back to the literal article id when the config or its rules
                            // article id is null.
                            val editorialRulesArticleId = store.config?.editorialRulesArticleId?:"UCL.FANTASY.RULES"
                            fantasyNavigate(
                                ArticleFragment.newInstance(
                                    editorialRulesArticleId
                                ),
                                "EditorialArticleFragmen"
                            )
                        }, childFragmentManager)
                    }
                    MenuItemEnum.RULES -> {
                        // Same article lookup and fallback as the dialog callback, but navigation
                        // happens at once.
                        val editorialRulesArticleId = store.config?.editorialRulesArticleId?:"UCL.FANTASY.RULES"
                        fantasyNavigate(
                            ArticleFragment.newInstance(
                                editorialRulesArticleId
                            ),
                            "EditorialArticleFragmen"
                        )

                    }
                    // Any menu item not matched here falls to the empty else branch and is
                    // ignored.
                    MenuItemEnum.ACHIEVEMENT -> {
                        FantasyGamingHub.openAchievementScreen()
                    }
                    else -> {}
                }

            }, onPS5BannerClick = {
                sharedSponsorViewModel.emitSponsorClickEvent(it)
            }, onMatchTabChangeTrackEvent = {
                track.trackScreen(requireActivity(),TrackConstant.FANTASY_MATCHES_.screenName,"Matchday $it")
            })
    }

    companion object {
        const val TAG = "HomeMatchesFragment"
        fun newInstance() = MatchesFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Polls live player points only while the game is live
        fragmentPollingHelper = FragmentPollingHelper(this, {
           // Re-read by the helper each time it decides whether polling should run.
           store.isGameLive()
        }, {
            // Start and stop only delegate to the fantasy view model; this fragment keeps no
            // polling state of its own.
            fantasyViewModel.startLivePlayerPointPolling()
        }, {
            fantasyViewModel.stopLivePlayerPointPolling()
        })
    }

    override fun onMatchBuildUp(redirectUrl: String, position: Int, match: Match) {
        TODO("Not yet implemented")
    }

    override fun onKeyEventClick(position: Int, match: Match) {
        TODO("Not yet implemented")
    }

    override fun onLineup(redirectUrl: String, position: Int, match: Match) {
        TODO("Not yet implemented")
    }


    override fun onResume() {
        super.onResume()
        // isVisible is false while the fragment is hidden or not attached to a window, so a
        // resumed but hidden instance records no screen view.
        if (isVisible) {
            track.trackScreen(requireActivity(), TrackConstant.FANTASY_MATCHES.screenName)
        }
    }

}
