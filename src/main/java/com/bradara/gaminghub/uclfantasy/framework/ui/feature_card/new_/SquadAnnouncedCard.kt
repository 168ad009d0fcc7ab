/*
 * Shows a feature card announcing that squads are in, built from a FeatureCard.FinalCard. Its
 * title, two-line description and button label come from getTranslation, each call given a key and
 * English text. Inside BaseFeatureCard, a column stacks a remotely loaded banner image above
 * CardContent. The one onClick goes to both the card surface and CardContent.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.gaminghub.uclfantasy.framework.getTranslation
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.BaseFeatureCard
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.CardContent

/**
 * Lets the IDE preview render the card from a directly built FinalCard, using the default no-op
 * click handler.
 */
@Preview
@Composable
fun PreviewSquadAnnouncedCard() {
    SquadAnnouncedCard(
        card = FeatureCard.FinalCard(
            0, ""
        )
    )
}

/**
 * onClick defaults to an empty lambda, so callers that need no click action can leave it out.
 */
@Composable
fun SquadAnnouncedCard(
    card: FeatureCard.FinalCard, onClick: () -> Unit = {}
) {
    val title = getTranslation("ghFantasyFootballTitle", "Football Fantasy")
    // Joins two separate translations with a newline into one string, so CardContent receives both
    // sentences as a single desc value.
    val desc = "${getTranslation("ghAllSquadsAreIn", "Squads have been announced!")}\n${
            getTranslation("ghIsUrTeamReady", "Is your team ready?")
        }"
    val buttonText = getTranslation("ghViewTeam", "View team")

    BaseFeatureCard(
        modifier = Modifier.wrapContentSize(), onClick = onClick
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The painter loads card.imageUrl asynchronously and is remembered across
            // recompositions. The fixed 193dp height keeps the image slot the same size whether or
            // not the image has loaded.
            Image(
                painter = rememberAsyncImagePainter(card.imageUrl),
                contentDescription = "Static image asset",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(193.dp),
                contentScale = ContentScale.Crop // Ensures the visual fills the 193dp space without stretching
            )

            // Only the text block gets the 20dp horizontal padding, so the image above stays full
            // width.
            CardContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                title = title,
                desc = desc,
                buttonText = buttonText,
                onClick = onClick
            )
        }
    }
}
