/*
 * Declares what each overview card holder reports when it is tapped. A holder reads its listener
 * at click time, and where a callback takes a position, the holders shown here pass their own
 * bindingAdapterPosition.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview

import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.GamerCardLeague
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card

/** What the overview's cards report back to the overview screen when tapped. */
interface OverviewClickListener {
    /**
     * The deadline card passes the player id as text, the card's gameday as webCode, the card type
     * as userScenarioCode, false for isTriggeredByPMLive and true for isPlayerIssues.
     */
    fun onPlayerClick(
        playerId: String,
        webCode: Int,
        position: Int,
        userScenarioCode: String?,
        isTriggeredByPMLive: Boolean,
        isPlayerIssues: Boolean = false
    )

    fun onUCLMatchClick()

    fun onViewMatchDetail(position: Int, mId: String)

    fun onLogin()

    fun onStatsPage()

    fun onUCLRulesClick()

    fun onUCLSettingsClick()

    fun onViewLeaguesClick(position: Int)

    fun onViewPreviousWinner(gameId: Int)

    /**
     * The deadline card passes its type, or empty text when it has none, and sets showPlayerCTA
     * only when it lists players.
     */
    fun onViewPoints(
        matchday: Int?,
        userScenarioCode: String,
        position: Int,
        showSummaryCTA: Boolean = false,
        isPointSummary: Boolean = false,
        showPlayerCTA: Boolean = false
    )

    fun onReactivateLeague(gamerCardLeague: GamerCardLeague, position: Int)

    fun onViewPointSummary()

    fun onViewMoreArticlesClick()

    fun onViewArticleClick(id: String)

    fun onSponsorClick(link: String)

    fun onEnableNotificationClick(position: Int)

    fun onCloseNotificationMessageCardClick(position: Int)

    fun onDismissibleCardButtonClick(dismissibleCard: Card.DismissibleCard)

    fun onCloseDismissibleCardClick(dismissibleCard: Card.DismissibleCard)

    fun onJoinLeagueClick(position: Int)

    fun onViewLeagueClick(gamerCardLeague: GamerCardLeague, position: Int)

    fun onCreateOrJoinLeagueClick(position: Int)

    fun onCreateLeagueClick(position: Int)
}
