/*
 * Live version of the create-team card. It picks the description and button text from the squad
 * and user flags, then hands them to DeadlineImageFeatureCard, which adds a timer chip only when
 * it gets a deadline.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.gaminghub.uclfantasy.framework.getTranslation

@Preview
@Composable
fun PreviewLiveCreateTeamCard() {
    LiveCreateTeamCard(
        liveCreateTeamCard = FeatureCard.LiveCreateTeam("", false, false, false, "")
    )
}

/**
 * Invites the user to pick or complete a team while the match day runs. While changes are
 * available, the time left to [FeatureCard.LiveCreateTeam.teamUpdateDeadline] shows as the chip.
 */
@Composable
fun LiveCreateTeamCard(
    liveCreateTeamCard: FeatureCard.LiveCreateTeam, onClick: () -> Unit = {}
) {
    val title = getTranslation("ghFantasyFootballTitle", "Football Fantasy")
    // Squad state wins over returning-user, so an incomplete squad gets the complete-your-squad
    // text even for a returning user.
    val desc = when {
        liveCreateTeamCard.isSquadIncomplete() -> getTranslation("ghCompleteYourSquad", "Your squad is not complete yet")
        liveCreateTeamCard.isReturningUser -> getTranslation("ghWelcomeBack", "Welcome back! Pick your team for the new season")
        else -> getTranslation("ghJoinTheGame", "It's not too late to join the game")
    }
    // There are only two button texts: Complete team for an incomplete squad, and Create team
    // otherwise, returning or not.
    val buttonText = if (liveCreateTeamCard.isSquadIncomplete()) {
        getTranslation("ghCompleteTeam", "Complete team")
    } else {
        getTranslation("ghCreateTeam", "Create team")
    }

    // takeIf turns the deadline to null when changesAvailable is false, and a null deadline shows
    // the card with no chip.
    DeadlineImageFeatureCard(
        imageUrl = liveCreateTeamCard.uefaCardBackground,
        deadline = liveCreateTeamCard.teamUpdateDeadline.takeIf { liveCreateTeamCard.changesAvailable },
        title = title,
        desc = desc,
        buttonText = buttonText,
        onClick = onClick
    )
}
