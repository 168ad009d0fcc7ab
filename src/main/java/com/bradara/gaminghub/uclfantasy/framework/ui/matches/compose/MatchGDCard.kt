/*
 * Renders a rounded card that groups a list of matches, plus a standalone date label and a design
 * preview. MatchGDCard reads the card model's windowType to decide whether to draw a header row
 * with an icon and the card title. It then draws each match through MatchItem and passes the click
 * callback on unchanged. Thin divider lines separate the header from the list and each match from
 * the next.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.getNeutralText01Color
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.MatchCard
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.WindowType
import com.bradara.gaminghub.ui.shared.theme.ucl.theme

/**
 * Shows the given string exactly as passed, with no date parsing or formatting, in a fixed 16sp
 * semibold style with a 24sp line height.
 */
@Composable
fun DateItem(dateTime: String) {
    Text(
        text = dateTime,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        style = TextStyle(
            color = colorResource(id = R.color.uclfantasy_fantasy_text01),
            fontSize = 16.sp,
            fontWeight = FontWeight(600),
            lineHeight = 24.sp
        )
    )
}

/**
 * The modifier applies only to the outer Card, not to the inner rows. The default onMatchClick
 * does nothing, so taps are inert unless a caller supplies a handler.
 */
@Composable
fun MatchGDCard(
    modifier: Modifier = Modifier,
    gdMatchesCard: MatchCard.GDMatchesCard,
    onMatchClick: (MatchItemUiModel.MatchItem) -> Unit = {}
) {
    val elevation01 = theme.colors.elevation.elevation01
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(14.dp),
        backgroundColor = elevation01
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When the window is CLOSED, the header and its divider are skipped entirely, so the
            // card starts directly with the first match.
            if (gdMatchesCard.windowType != WindowType.CLOSED) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(12.dp))
                    // Only SUBSTITUTION gets the substitution icon. Every other non-closed type,
                    // such as TRANSFER in the preview, falls through to the transfer-window icon.
                    Image(
                        painter = painterResource(
                            id = if (gdMatchesCard.windowType == WindowType.SUBSTITUTION)
                                R.drawable.uclfantasy_ic_match_substitution
                            else R.drawable.uclfantasy_ic_matches_transfer_window
                        ),
                        contentDescription = "Icon",
                        modifier = Modifier.padding(4.dp)
                    )
                    Text(
                        text = gdMatchesCard.cardTitle,
                        modifier = Modifier.padding(vertical = 12.dp),
                        color = getNeutralText01Color(),
                        style = theme.typography.SM
                    )
                }
                // This header divider spans the full card width, unlike the item dividers below,
                // which are inset by 12dp.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(1.dp)
                        .background(theme.colors.neutral.ui01)
                )
            }
            // A null matches list is treated as empty. The card then shows only the header, or
            // nothing inside if the window is CLOSED.
            gdMatchesCard.matches.orEmpty().forEachIndexed { index, item ->
                Column(
                    modifier = Modifier.wrapContentSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    MatchItem(matchItem = item, onMatchClick)
                    // The divider is drawn only between items. With 3 matches the last index is 2,
                    // so items 0 and 1 get a divider (0 < 2, 1 < 2) and item 2 does not.
                    if (index < gdMatchesCard.matches.orEmpty().size - 1)
                        Spacer(
                            modifier = Modifier
                                .padding(horizontal = 12.dp)
                                .fillMaxWidth(1f)
                                .height(1.dp)
                                .background(theme.colors.neutral.ui01)
                        )
                }
            }
        }
    }
}

@Composable
@Preview
fun PreviewMatchGDCard() {
    val type = WindowType.TRANSFER
    val list = listOf(DUMMY_MATCH_ITEM, DUMMY_MATCH_ITEM, DUMMY_MATCH_ITEM)
    // The empty title with TRANSFER shows the transfer icon beside blank title text, above three
    // identical sample matches.
    MatchGDCard(gdMatchesCard = MatchCard.GDMatchesCard("", type, list))
}
