/*
 * Fixture-announced card: fixed texts over the card's image with no chip, drawn through
 * ImageFeatureCard so the whole card and its button share onClick.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.gaminghub.uclfantasy.framework.getTranslation

@Preview
@Composable
fun PreviewFixtureAnnouncedCard() {
    FixtureAnnouncedCard(cardData = FeatureCard.FixtureAnnounced(0, ""))
}

/** Tells that the fixtures of the coming match day are known, and leads to the team. */
@Composable
fun FixtureAnnouncedCard(
    cardData: FeatureCard.FixtureAnnounced, onClick: () -> Unit = {}
) {
    val title = getTranslation("ghFantasyFootballTitle", "Football Fantasy")
    val desc = getTranslation("ghFixturesAnnounced", "The fixtures have been announced!")
    val buttonText = getTranslation("ghViewTeam", "View team")
    // The chip is null because this card never counts down to a deadline.
    ImageFeatureCard(cardData.imageUrl, null, title, desc, buttonText, onClick)
}
