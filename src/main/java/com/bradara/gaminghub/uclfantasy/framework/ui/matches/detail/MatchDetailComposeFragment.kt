/*
 * Hosts the Compose match detail screen and routes its callbacks. Back pops the fragment, and the
 * menu items open how-to-score, the rules article or achievements. A player tap opens the profile
 * sheet in the team manager's current mode, and the updates, line-ups and report links open a web
 * page titled by a translation. newInstance packs the arguments the view model reads back from
 * saved state. The score travels as Gson JSON, so it must round-trip into Score.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHub
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.Score
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.gaminghub.uclfantasy.framework.MenuItemEnum
import com.bradara.gaminghub.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.gaminghub.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.common.ComposableFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.gaminghub.uclfantasy.framework.ui.editorial.ArticleFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyPopup
import com.bradara.gaminghub.uclfantasy.framework.ui.howtoscore.HowToScoreDialogFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.compose.MatchDetailScreen
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialog
import com.bradara.gaminghub.uclfantasy.framework.ui.rules.WebViewFragment
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A match of the game: its score, live penalties and the stats of its players. The match day,
 * the match id and the match's last live score are its arguments, read by
 * [MVIMatchDetailViewModel] from its saved state.
 */
@AndroidEntryPoint(ComposableFragment::class)
class MatchDetailComposeFragment : Hilt_MatchDetailComposeFragment() {

    /**
     * This is passed to the screen, whose top bar reads its menu helper for the more menu.
     */
    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()

    /**
     * Its mode is read at tap time, so the profile sheet gets the mode current when the player is
     * tapped.
     */
    @Inject
    @ManageTeamManager
    lateinit var teamManager: TeamManager

    @Inject
    lateinit var track: Track

    @Composable
    override fun GetComposable() {
        MatchDetailScreen(
            fantasyViewModel = fantasyViewModel,
            navigationIconClick = { fantasyPopup() },
            onMoreMenuItemClick = {
                when (it) {
                    MenuItemEnum.HOW_TO_SCORE -> showHowToScore()
                    MenuItemEnum.RULES -> openRules()
                    // Any other menu item does nothing.
                    MenuItemEnum.ACHIEVEMENT -> FantasyGamingHub.openAchievementScreen()
                    else -> {}
                }
            },
            playerClick = { playerId, mdId ->
                PlayerProfileBottomSheetDialog.show(
                    playerId = playerId,
                    mode = teamManager.mode.value,
                    selectedMatchdayId = mdId,
                    fragmentManager = childFragmentManager
                )
            },
            viewUpdates = { openPage("viewUpdates", it) },
            viewLineups = { openPage("viewLineups", it) },
            viewMatchReport = { openPage("viewMatchReport", it) },
            viewHowToScore = { showHowToScore() }
        )
    }

    override fun onResume() {
        super.onResume()
        // A resume while the fragment is not visible records no screen view.
        if (isVisible) {
            track.trackScreen(requireActivity(), TrackConstant.FANTASY_MATCH_DETAIL.screenName)
        }
    }

    private fun showHowToScore() {
        HowToScoreDialogFragment.show({ openRules() }, childFragmentManager)
    }

    private fun openRules() {
        // Falls back to a fixed article id when the config has none or isn't loaded.
        val editorialRulesArticleId = store.config?.editorialRulesArticleId ?: "UCL.FANTASY.RULES"
        fantasyNavigate(ArticleFragment.newInstance(editorialRulesArticleId), "EditorialArticleFragmen")
    }

    /** The match's page at [url] on the web, under the translation of [titleKey]. */
    private fun openPage(titleKey: String, url: String) {
        // The title is an empty string when the key has no translation.
        fantasyNavigate(
            WebViewFragment.newRulePageInstance(store.getTranslation(titleKey) { "" }, url),
            "WebViewFragment"
        )
    }

    companion object {
        /**
         * These keys must match what MVIMatchDetailViewModel reads from its SavedStateHandle.
         */
        const val ARG_MD_ID = "mdId"
        const val ARG_MATCH_ID = "mId"
        /** The match's live score as JSON; absent when the caller has none. */
        const val ARG_SCORE = "score"

        /**
         * A null score is stored under ARG_SCORE as null. The view model then reads null and uses
         * the stored live points.
         */
        fun newInstance(mdId: Int, mId: String, score: Score?) = MatchDetailComposeFragment().apply {
            arguments = bundleOf(
                ARG_MD_ID to mdId,
                ARG_MATCH_ID to mId,
                ARG_SCORE to score?.let { Gson().toJson(it) }
            )
        }
    }
}
