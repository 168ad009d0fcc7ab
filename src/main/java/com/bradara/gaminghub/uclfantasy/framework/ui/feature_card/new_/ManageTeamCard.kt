/*
 * Manage-team card. It builds the description from how many players are unavailable, then builds
 * the card inside GetTimerChipDataUpdate, which supplies the chip counting down to deadlineTime.
 * Inside BaseFeatureCard, a start-aligned column shows the title, the description, a row of
 * players with their status when playerList has any, and the button. The card and the button run
 * the same onClick.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_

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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.gaminghub.uclfantasy.framework.getTranslation
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.BaseFeatureCard
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.FeatureCardButton
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.GetTimerChipDataUpdate
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.PlayerItem
import com.bradara.gaminghub.ui.shared.theme.ucl.theme

@Preview
@Composable
fun PreviewManageTeamCard() {
    ManageTeamCard(
        manageTeamCard = FeatureCard.ManageTeam(1, listOf(getDummy()), listOf(getDummy()), "", null)
    )
}

/**
 * The user's team before the match day's deadline: the unavailable players with their status,
 * or that the team is ready when none is; the time left shows as the chip.
 */
@Composable
fun ManageTeamCard(
    manageTeamCard: FeatureCard.ManageTeam, onClick: () -> Unit = {}
) {
    // The count comes from totalUnavailablePlayers, while the row below reads playerList; the two
    // lists are read separately.
    val unavailableCount = manageTeamCard.totalUnavailablePlayers.size
    val title = getTranslation("ghFantasyFootballTitle", "Football Fantasy")
    // Only a count of exactly 1 takes the singular text.
    val desc = when (unavailableCount) {
        0 -> getTranslation("ghTeamIsReady", "Your team is ready")
        // Example: one unavailable player gives the singular text with {{numOfPlayers}} replaced
        // by 1, and three give the plural text with 3. The token is swapped after translation, so
        // a translated text has to keep {{numOfPlayers}} for the count to appear.
        1 -> getTranslation("ghPlayerUnavailable", "{{numOfPlayers}} player unavailable")
            .replace("{{numOfPlayers}}", "$unavailableCount")
        else -> getTranslation("ghPlayersUnavailable", "{{numOfPlayers}} players unavailable")
            .replace("{{numOfPlayers}}", "$unavailableCount")
    }
    val buttonText = getTranslation("ghManageTeam", "Manage team")

    // The card is built inside the timer's lambda, so it takes each chipData the timer hands over.
    GetTimerChipDataUpdate(
        futureDateTimeString = manageTeamCard.deadlineTime,
        dateTimeFormat = FEATURE_CARD_DEADLINE_FORMAT
    ) { chipData ->
        BaseFeatureCard(chipData = chipData, onClick = onClick::invoke) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The texts get 20 dp side padding, while the row has 12 dp content padding plus 8
                // dp around each item, so the first player also starts 20 dp in.
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = FantasyUtils.getNeutralText01Color(),
                    style = theme.typography.SM
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = desc,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = FantasyUtils.getNeutralText01Color(),
                    style = theme.typography.LM
                )
                // With an empty playerList, the row and its top spacer are left out, and the
                // button follows the description after 12 dp.
                if (manageTeamCard.playerList.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    // Fixed at 125 dp tall with centered arrangement, so a few players sit in the
                    // middle and more can scroll sideways.
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(125.dp),
                        contentPadding = PaddingValues(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Items are keyed by id, and keys in a LazyRow must not repeat, so ids in
                        // playerList have to be unique.
                        items(manageTeamCard.playerList, key = { it.id }) {
                            // The status's trackText serves as both the translation key and its
                            // fallback. A null name shows as a dash, and only isCaptain == 1 marks
                            // the captain.
                            PlayerItem(
                                modifier = Modifier.padding(horizontal = 8.dp),
                                jerseyUrl = it.jerseyUrl,
                                titleLabel = it.displayName ?: "-",
                                subtitleLabel = getTranslation(it.playerStatus.trackText, it.playerStatus.trackText),
                                subtitleLabelBgColor = colorResource(R.color.uclfantasy_secondary01),
                                isCaptain = it.isCaptain == 1,
                                playerStatusEnum = it.playerStatus
                            )
                        }
                    }
                }
                // This spacer and the button show in both cases, so the card always ends with the
                // manage-team button.
                Spacer(modifier = Modifier.height(12.dp))
                FeatureCardButton(text = buttonText, onClick = onClick::invoke)
            }
        }
    }
}
