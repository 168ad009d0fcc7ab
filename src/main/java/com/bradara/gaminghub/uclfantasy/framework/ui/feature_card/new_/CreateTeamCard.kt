package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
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
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.ChipData
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.GetTimerChipDataUpdate

/** The format of the deadlines the feature cards carry (local time with the config offset). */
internal const val FEATURE_CARD_DEADLINE_FORMAT = "MM/dd/yyyy HH:mm:ss"

@Preview
@Composable
fun PreviewCreateTeamCard() {
    CreateTeamCard(
        createTeamCard = FeatureCard.CreateTeam("", false, false, "", true)
    )
}

/**
 * Invites the user to pick a team: a user with an incomplete squad is asked to complete it, a
 * returning user is welcomed back, a new one asked to pick a team. While the deadline is not
 * expired, the time left shows as the card's chip.
 */
@Composable
fun CreateTeamCard(
    createTeamCard: FeatureCard.CreateTeam, onClick: () -> Unit = {}
) {
    val title = getTranslation("ghFantasyFootballTitle", "Football Fantasy")
    val desc = when {
        createTeamCard.isSquadIncomplete() -> getTranslation("ghCompleteYourSquad", "Your squad is not complete yet")
        createTeamCard.isReturningUser -> getTranslation("ghWelcomeBack", "Welcome back! Pick your team for the new season")
        else -> getTranslation("ghPickYourTeam", "Pick your team and play for free")
    }
    val buttonText = if (createTeamCard.isSquadIncomplete()) {
        getTranslation("ghCompleteTeam", "Complete team")
    } else {
        getTranslation("ghCreateTeam", "Create team")
    }

    DeadlineImageFeatureCard(
        imageUrl = createTeamCard.uefaCardBackground,
        deadline = createTeamCard.teamCreationEndDateTime.takeIf { createTeamCard.isDeadlineNotExpired },
        title = title,
        desc = desc,
        buttonText = buttonText,
        onClick = onClick
    )
}

/** [ImageFeatureCard] with the time left to [deadline] as its chip, or no chip without one. */
@Composable
internal fun DeadlineImageFeatureCard(
    imageUrl: String,
    deadline: String?,
    title: String,
    desc: String,
    buttonText: String,
    onClick: () -> Unit
) {
    if (deadline != null) {
        GetTimerChipDataUpdate(
            futureDateTimeString = deadline,
            dateTimeFormat = FEATURE_CARD_DEADLINE_FORMAT
        ) { chipData ->
            ImageFeatureCard(imageUrl, chipData, title, desc, buttonText, onClick)
        }
    } else {
        ImageFeatureCard(imageUrl, null, title, desc, buttonText, onClick)
    }
}

/**
 * A feature card made of the image at [imageUrl] over its text block; the button and the whole
 * card run the same [onClick].
 */
@Composable
internal fun ImageFeatureCard(
    imageUrl: String,
    chipData: ChipData?,
    title: String,
    desc: String,
    buttonText: String,
    onClick: () -> Unit
) {
    BaseFeatureCard(
        modifier = Modifier.wrapContentSize(), chipData = chipData, onClick = onClick
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = rememberAsyncImagePainter(imageUrl),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(193.dp),
                contentScale = ContentScale.Crop
            )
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
