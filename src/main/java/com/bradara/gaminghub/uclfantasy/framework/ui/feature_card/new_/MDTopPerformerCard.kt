/*
 * Top-performer card: a title and subtitle, the players of mdTopPerformer and a button, all in a
 * centered column inside BaseFeatureCard. With three or more players, only the first three go into
 * ThreePlayerView, passed in the order second, first, third. With fewer, each player gets a
 * PlayerInfoVerticalCard in one row. The card and the button call the same onClick.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.gaminghub.uclfantasy.framework.getTranslation
import com.bradara.gaminghub.uclfantasy.framework.withPointsLabel
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.BaseFeatureCard
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.FeatureCardButton
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.PlayerInfoVerticalCard
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.ThreePlayerView
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * The best scorers of the game day whose points are being calculated. Three players show with
 * the best in the middle; fewer show side by side in their order.
 */
@Composable
fun MDTopPerformerCard(mdTopPerformer: FeatureCard.TopPerformer, onClick: () -> Unit) {
    val tp = mdTopPerformer.players
    val title = getTranslation("ghFantasyFootballTitle", "Football Fantasy")
    val desc = getTranslation("ghMatchdayTopPerformers", "Top performers so far")
    val buttonText = getTranslation("ghViewPointsLabel", "View points")

    // onClick::invoke refers to the same lambda, so a tap on the card body and a tap on the button
    // do the same thing.
    BaseFeatureCard(onClick = onClick::invoke) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Spacing runs 20 dp above the title, 32 dp between the description and the players,
            // 20 dp before the button and 32 dp after it.
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                title,
                color = Theme.colors.neutral.text01,
                style = Theme.typography.SM,
                textAlign = TextAlign.Center,
            )
            Text(
                desc,
                modifier = Modifier.padding(top = 4.dp),
                color = Theme.colors.neutral.text01,
                style = Theme.typography.LM,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Players past the third are never shown. Example: with five players, ThreePlayerView
            // gets tp[1], tp[0], tp[2], and tp[3] and tp[4] are dropped.
            if (tp.size >= 3) {
                ThreePlayerView(tp[1], tp[0], tp[2])
            } else {
                // One or two players sit side by side, 18 dp apart, in list order. An empty list
                // leaves an empty row, so only the texts, spacers and button show.
                Row(horizontalArrangement = Arrangement.spacedBy(18.dp)) {
                    tp.forEach {
                        // A null name shows as empty text, and the points go through
                        // withPointsLabel.
                        PlayerInfoVerticalCard(
                            title = it.displayName.orEmpty(),
                            titleStyle = Theme.typography.XSB.copy(color = Theme.colors.base.primary),
                            desc = withPointsLabel(it.points),
                            descStyle = Theme.typography.XSB.copy(color = Theme.colors.base.primary),
                            imageUrl = it.playerImageUrl,
                            borderWidth = 1.5.dp,
                            isLarge = false
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            FeatureCardButton(text = buttonText, onClick = onClick::invoke)
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

@Preview
@Composable
fun PreviewMDTopPerformerCard() {
    // The preview uses the same sample player three times, so it takes the ThreePlayerView branch.
    MDTopPerformerCard(FeatureCard.TopPerformer(listOf(getDummy(), getDummy(), getDummy()), 1)) {}
}
