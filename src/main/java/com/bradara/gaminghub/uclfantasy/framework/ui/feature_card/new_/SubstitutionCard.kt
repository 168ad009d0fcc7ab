/*
 * Substitution card. It maps the suggestion's type to a description, then builds the card inside
 * GetTimerChipDataUpdate so the chip counts down to deadlineTime. A centered column shows the
 * title, the description, the suggested player when there is one, and the button. The card and the
 * button run the same onClick.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.gaminghub.uclfantasy.framework.getTranslation
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.BaseFeatureCard
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.FeatureCardButton
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.GetTimerChipDataUpdate
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.PlayerInfoCard
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.SubsPlayerCardData
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.SubstitutionPlayerCardType
import com.bradara.gaminghub.ui.shared.theme.ucl.theme

@Preview
@Composable
fun PreviewSubstitutionCard() {
    // The preview shows the low-scoring-captain text with the sample player. That player has
    // isCaptain 0 and the type is not ALL_OK, so only the sub-out badge shows.
    SubstitutionCard(
        substitutionCard = FeatureCard.Substitution(
            1, "", SubsPlayerCardData(SubstitutionPlayerCardType.LOW_SCORING_CAPTAIN, getDummy())
        )
    )
}

/**
 * The substitution suggestion before the match day's deadline: the suggestion's text and, when
 * it is about a player, that player marked as the one to swap; the time left shows as the chip.
 */
@Composable
fun SubstitutionCard(
    substitutionCard: FeatureCard.Substitution, onClick: () -> Unit = {}
) {
    val suggestion = substitutionCard.suggestedPlayers
    val title = getTranslation("ghFantasyFootballTitle", "Football Fantasy")
    // Used as an expression with no else, this when has to cover every SubstitutionPlayerCardType.
    // A new type stops it compiling until it gets a text here.
    val desc = when (suggestion.type) {
        SubstitutionPlayerCardType.LOW_SCORING_CAPTAIN ->
            getTranslation("ghLowScoringCaptain", "Your captain is low scoring")
        SubstitutionPlayerCardType.CAN_DIFFERENT_CAPTAIN_DO_BETTER ->
            getTranslation("ghDifferentCaptain", "Could a different captain do better?")
        SubstitutionPlayerCardType.LOW_SCORING_PLAYER_IN_TEAM ->
            getTranslation("ghLowScoringPlayer", "You have a low scoring player in your team")
        SubstitutionPlayerCardType.ALL_OK ->
            getTranslation("ghSubsAllOk", "Your team is set for the match day")
    }
    // Every type gets the same button text, ALL_OK included.
    val buttonText = getTranslation("ghMakeSubstitutions", "Make substitutions")

    // The card is built inside the timer's lambda, so it takes each chipData the timer hands over.
    GetTimerChipDataUpdate(
        futureDateTimeString = substitutionCard.deadlineTime,
        dateTimeFormat = FEATURE_CARD_DEADLINE_FORMAT
    ) { chipData ->
        BaseFeatureCard(chipData = chipData, onClick = onClick::invoke) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title has no side padding and is centered in the full width.
                Text(
                    text = title,
                    color = FantasyUtils.getNeutralText01Color(),
                    style = theme.typography.SM,
                    textAlign = TextAlign.Center
                )
                // Only the description gets 20 dp side margins, so a long one wraps inside them.
                Text(
                    text = desc,
                    modifier = Modifier.padding(top = 4.dp, start = 20.dp, end = 20.dp),
                    color = FantasyUtils.getNeutralText01Color(),
                    style = theme.typography.LM,
                    textAlign = TextAlign.Center
                )
                // With no player, both the spacer and PlayerInfoCard are skipped, and the button
                // follows the description after 20 dp.
                suggestion.player?.let { player ->
                    Spacer(modifier = Modifier.height(16.dp))
                    // The player to swap: the captain badge for a captain, the sub-out badge
                    // whenever a change is suggested.
                    PlayerInfoCard(
                        name = player.displayName.orEmpty(),
                        imageUrl = player.playerImageUrl,
                        showCaptainIcon = player.isCaptain == 1,
                        showSubsOutIcon = suggestion.type != SubstitutionPlayerCardType.ALL_OK
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                // The button calls the same lambda as a tap on the card itself.
                FeatureCardButton(text = buttonText, onClick = onClick::invoke)
            }
        }
    }
}
