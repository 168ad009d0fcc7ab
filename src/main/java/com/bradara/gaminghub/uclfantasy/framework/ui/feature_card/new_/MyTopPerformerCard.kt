/*
 * Renders a match-day feature card with the user's points and their three top scorers. The
 * composable takes the first three entries of the card's topScorers list, looks up its title,
 * description and button text by key, and lays them out inside BaseFeatureCard. The card holds a
 * points chip, the text, a three-player row and a button. The card and its button both forward to
 * the same onClick callback. A preview builds a sample card from three dummy players.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.gaminghub.uclfantasy.business.interactor.feature_card.FCPlayer
import com.bradara.gaminghub.uclfantasy.framework.getTranslation
import com.bradara.gaminghub.uclfantasy.framework.withPointsLabel
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.BaseFeatureCard
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.FeatureCardButton
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.ChipData
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.ThreePlayerView
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * topScorers must hold at least three players, because indexes 0 to 2 are read directly and a
 * shorter list throws on access. Any entries after the third are never shown.
 */
@Composable
fun MyTopPerformerCard(card: FeatureCard.MatchDayScore, onClick: () -> Unit) {
    val tp = card.topScorers
    // The best performer is shown in the middle, the next two on either side.
    val middlePlayer: FCPlayer = remember(tp) {
        tp[0]
    }
    // Rank two goes to the left slot and rank three to the right slot.
    val leftPlayer: FCPlayer = remember(tp) {
        tp[1]
    }
    val rightPlayer: FCPlayer = remember(tp) { tp[2] }
    val title = getTranslation("ghFantasyFootballTitle", "Football Fantasy")
    val desc = getTranslation("ghYourTopPerformer", "Your top performers")
    val buttonText = getTranslation("ghViewPointsLabel", "View points")

    // The chip text is the match-day point total, formatted by withPointsLabel.
    BaseFeatureCard(
        chipData = ChipData(
            title = withPointsLabel(card.gameDayPoints),
            titleStyle = Theme.typography.XSM,
            titleColor = Theme.colors.base.interactionCompl
        ),
        onClick = onClick::invoke
    ) {
        Column (
            modifier=Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally

        ){
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                title,
                color = Theme.colors.neutral.text01,
                style = Theme.typography.SM,
                textAlign = TextAlign.Center,
            )
            Text(
                desc,
                modifier=Modifier.padding(top=4.dp),
                color = Theme.colors.neutral.text01,
                style = Theme.typography.LM,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Arguments are passed in screen order (left, middle, right), not in rank order.
            ThreePlayerView(leftPlayer, middlePlayer, rightPlayer)
            Spacer(modifier = Modifier.height(20.dp))
            FeatureCardButton(text = buttonText, onClick = onClick::invoke)
            Spacer(modifier = Modifier.height(32.dp))
        }
    }

}

@Preview
@Composable
fun PreviewMyTopPerformerCard() {
    // Exactly three dummy players meet the card's three-scorer minimum. The zeros and null fill
    // the other constructor parameters by position.
    MyTopPerformerCard(
        FeatureCard.MatchDayScore(
            0,
            0,
            0,
            null,
            listOf(
                getDummy(),
                getDummy(),
                getDummy()
            )
        )
    ) {

    }
}
