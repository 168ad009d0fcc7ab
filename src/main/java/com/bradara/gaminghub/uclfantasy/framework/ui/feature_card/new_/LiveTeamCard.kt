/*
 * Builds the live-points feature card for the fantasy hub in Compose, choosing between three
 * states: no players live, points calculation running with live players, and ordinary live play.
 * Two flags decide the state: whether the player list is empty and the card's
 * isPointCalcInProgress. Together they drive the chip colour and label, the description text and
 * colour, the title and description styles, and whether an empty-pitch image or a row of players
 * is shown. The card surface and its bottom button both call the same onClick.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.rememberAsyncImagePainter

import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.gaminghub.uclfantasy.business.interactor.feature_card.FCPlayer
import com.bradara.gaminghub.uclfantasy.framework.getTranslation
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.BaseFeatureCard
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.ChipData
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.FeatureCardButton
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.PlayerItem
import com.bradara.gaminghub.uclfantasy.framework.withPointsLabel
import com.bradara.gaminghub.ui.shared.theme.ucl.theme

@Composable
fun LivePlayerCard(card: FeatureCard.LivePoints, onClick: () -> Unit) {
    // An empty player list is the no-live-players state, which overrides the calculation flag in
    // every branch below.
    val noPlayerLive = card.players.isEmpty()

    // The calculation highlight applies only when a calculation is running and at least one player
    // is live; otherwise support05 is used. This single colour is shared by the chip, each
    // player's points label and the in-progress description.
    val pointsCalculationPrimaryColor = if (card.isPointCalcInProgress && !noPlayerLive) {
        colorResource(id = R.color.uclfantasy_point_calculation_color)
    } else {
        theme.colors.support.support05
    }
    val cardTitle =
        getTranslation("ghFantasyFootballTitle", "Football Fantasy")
    // The calculation message takes priority. Otherwise the text depends on the player count: an
    // empty list gives the no-players text, one player uses the singular key, and two or more use
    // the plural key. The {{numOfPlayers}} placeholder is then replaced with the count, so three
    // players with the fallback text gives "3 players in action!".
    val cardDescription =
        if (card.isPointCalcInProgress && !noPlayerLive)
            getTranslation(
                "pointCalculationDesc",
                "Your points are being calculated"
            )
        else {
            if (noPlayerLive) getTranslation(
                "ghLiveNoPlayers",
                "None of your players are in action right now"
            )
            else if (card.players.size == 1) getTranslation(
                "ghPlayerInPlay",
                "{{numOfPlayers}} player in action!"
            ).replace(
                "{{numOfPlayers}}", "${card.players.size}"
            ) else getTranslation(
                "ghPlayersInPlay", "{{numOfPlayers}} players in action!"
            ).replace("{{numOfPlayers}}", "${card.players.size}")
        }

    val buttonText =
        getTranslation("ghViewTeam", "View team")
    // The chip shows "Live" when nobody is playing, and otherwise the team total. For example,
    // players with 4, 2 and 7 live points give withPointsLabel(13).
    val teamPoint =
        if (noPlayerLive) getTranslation(
            "ghLive",
            "Live"
        ) else withPointsLabel(card.players.sumOf { it.livePlayerPoint })
    // The card has a fixed 275dp height, so the image and player row below are sized to fit inside
    // it.
    BaseFeatureCard(
        modifier = Modifier.height(275.dp),
        chipData = ChipData(
            title = teamPoint,
            containerColor = pointsCalculationPrimaryColor,
            titleColor = colorResource(id = R.color.uclfantasy_neutral_text_color_5)
        ),
        onClick = onClick::invoke
    ) {
        // The title and description swap emphasis: in ordinary live play the title uses SM and the
        // description uses LM, while both other states use LM for the title and SR for the
        // description.
        val cardTitleStyle =
            if (!card.isPointCalcInProgress && !noPlayerLive)
                theme.typography.SM
            else theme.typography.LM
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text(
                text = cardTitle,
                modifier = Modifier.padding(horizontal = 20.dp),
                color = FantasyUtils.getNeutralText01Color(),
                style = cardTitleStyle
            )
            Spacer(modifier = Modifier.height(2.dp))
            if (!card.isPointCalcInProgress && !noPlayerLive) {
                Text(
                    text = cardDescription,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = FantasyUtils.getNeutralText01Color(),
                    style = theme.typography.LM
                )
            } else {
                // This branch covers both the calculation state and the empty state; only the
                // calculation state with live players tints the text with the highlight colour.
                Text(
                    text = cardDescription,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color =  if(card.isPointCalcInProgress && !noPlayerLive) pointsCalculationPrimaryColor else FantasyUtils.getNeutralText01Color(),
                    style = theme.typography.SR
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // With no live players, a remote pitch image is shown, and the local empty-pitch
            // drawable stands in while it loads or when the URL is null.
            if (noPlayerLive) {
                Image(
                    painter = rememberAsyncImagePainter(
                            model = card.noLivePlayerImageUrl,
                            placeholder = painterResource(id = R.drawable.uclfantasy_bg_empty_gaming_pitch),
                            fallback = painterResource(id = R.drawable.uclfantasy_bg_empty_gaming_pitch)),
                    contentDescription = "Empty pitch",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(125.dp)
                        .padding(horizontal = 20.dp)
                        .align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.Crop
                )
            } else {
                // The player row has the same 125dp height as the empty-pitch image, so the layout
                // keeps the same height in either state.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(125.dp),
                    contentPadding = PaddingValues(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    items(
                        card.players,
                        key = { it.id ?: -1 }
                    ) {
                        // A missing jersey URL becomes an empty string and a missing name becomes
                        // "-". A player is marked captain only when isCaptain equals exactly 1.
                        PlayerItem(
                            modifier = Modifier.padding(horizontal = 8.dp),
                            jerseyUrl = it.jerseyUrl ?: "",
                            titleLabel = it.displayName ?: "-",
                            subtitleLabel = withPointsLabel(it.livePlayerPoint),
                            subtitleLabelBgColor = pointsCalculationPrimaryColor,
                            isCaptain = it.isCaptain == 1
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The button does the same thing as tapping the card, so both lead to the team view
            // through the one callback.
            FeatureCardButton(text = buttonText, onClick = onClick::invoke)
        }
    }
}

/**
 * The preview uses five getDummy() players with calculation off, which renders the ordinary live
 * state with a summed points chip.
 */
@Preview
@Composable
private fun PreviewLivePlayerCard() {
    LivePlayerCard(FeatureCard.LivePoints("", 0, listOf(getDummy(), getDummy(), getDummy(), getDummy(), getDummy())
        , isPointCalcInProgress = false)
    ){}
}
