/*
 * Renders one poll nominee as a vertical card: a place counter or winner label, the player avatar
 * and name, a divider, then a tappable block with one line per team of the match. All content
 * comes from a single NomineeInfo plus the total nominee count, and taps leave through two
 * callbacks: the player id from the avatar, and the match id with its matchday from the team
 * block. The winner flag changes both the header text and the avatar, which gains a ring and a
 * corner badge. The only state kept is the remembered counter string.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.player.PlayerAvatar
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.pollgames.ui.models.NomineeInfo
import com.bradara.uel.R

/**
 * Shows one nominee: its place among the nominees or winner label, the avatar and name, then the match with both
 * teams. Player and match taps go to separate callbacks.
 */
@Composable
fun NomineeInfoComponent(
    modifier: Modifier = Modifier,
    nomineeModel: NomineeInfo,
    totalCount: Int,
    onPlayerClick: (String) -> Unit,
    onMatchClick: (String, Int?) -> Unit
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // These theme values are captured by the remembered string below, which is rebuilt only
        // when index or totalCount changes, so it keeps the colours and type styles read at that
        // time.
        val colors = UefaTheme.colors
        val typography = UefaTheme.typography

        // Remembering the annotated string spares rebuilding both styled spans on every
        // recomposition of the card.
        val votesCountString = remember(nomineeModel.index, totalCount) {
            buildAnnotatedString {
                // Each span takes size, weight and style from a theme text style and then adds
                // 2.sp letter spacing through copy, so the count and the total share the same
                // spacing.
                withStyle(
                    style = SpanStyle(
                        color = colors.neutrals.text01,
                        fontSize = typography.l_130_SystemBold.fontSize,
                        fontWeight = typography.l_130_SystemBold.fontWeight,
                        fontStyle = typography.l_130_SystemBold.fontStyle,
                    ).copy(letterSpacing = 2.sp)
                ) { append(nomineeModel.index.toString()) }
                // The total is styled apart from the count: index 3 and totalCount 10 render as
                // "3" in style G, then "/10" in style C at 70% alpha.
                withStyle(
                    style = SpanStyle(
                        color = colors.neutrals.text01.copy(alpha = 0.7f),
                        fontSize = typography.s_130_System.fontSize,
                        fontWeight = typography.s_130_System.fontWeight,
                        fontStyle = typography.s_130_System.fontStyle,
                    ).copy(letterSpacing = 2.sp)
                ) { append("/$totalCount") }
            }
        }

        // A winner gets the label instead of its place, so the counts are never shown for the
        // winning nominee.
        if (nomineeModel.isWinner) {
            Text(
                text = stringResource(id = R.string.winner_label),
                color = UefaTheme.colors.neutrals.text01,
                textAlign = TextAlign.Start,
                style = UefaTheme.typography.l_130_SystemBold
            )
        } else {
            // An AnnotatedString carries its own span styles, so no style or colour is passed
            // here.
            Text(
                text = votesCountString,
                modifier = Modifier
                    .wrapContentSize(),
                textAlign = TextAlign.Start
            )
        }
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))
        // NomineeAvatar draws nothing when the player has no image URL; the player then cannot be
        // tapped, and the name follows the spacer directly.
        NomineeAvatar(nomineeModel) {
            onPlayerClick(it)
        }
        // A long name shrinks to fit within two lines at full width instead of being cut off.
        AutoDownscaleText(
            modifier = Modifier
                .fillMaxWidth(),
            text = nomineeModel.player.name,
            textStyle = UefaTheme.typography.m_130_System,
            maxLines = 2,
            color = UefaTheme.colors.neutrals.text01
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
        Divider(
            thickness = 2.dp,
            color = UefaTheme.colors.neutrals.text01
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
        // The whole two-team block is one click target, and the matchday it reports may be null.
        Column(
            modifier = Modifier
                .clickable {
                    onMatchClick(nomineeModel.match.matchId, nomineeModel.match.matchday)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TeamRow(
                logo = nomineeModel.match.teamALogo,
                teamName = nomineeModel.match.teamAName,
                details = nomineeModel.match.teamADetails
            )
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs))
            TeamRow(
                logo = nomineeModel.match.teamBLogo,
                teamName = nomineeModel.match.teamBName,
                details = nomineeModel.match.teamBDetails
            )
        }
    }
}

/**
 * Draws a 48dp player avatar only when an image URL exists; tapping it reports the player id. For
 * a winner it adds a 2dp circular border in the data01 colour and overlays a WinnerBadge on the
 * avatar.
 */
@Composable
fun NomineeAvatar(
    info: NomineeInfo,
    onClick: (id: String) -> Unit
) {
    // Copying to a local lets the null check smart-cast it to a non-null String for PlayerAvatar.
    val playerImgUrl = info.player.imageUrl
    if (playerImgUrl != null) {
        Box(
            modifier = Modifier.wrapContentSize()
        ) {
            val winnerBadge = if (info.isWinner) {
                Modifier
                    .border(
                        width = 2.dp,
                        shape = CircleShape,
                        color = UefaTheme.colors.data.data01
                    )
            } else {
                Modifier
            }
            // Size is set first, so the click area and the winner border both cover the same 48dp
            // circle.
            PlayerAvatar(
                modifier = Modifier
                    .size(48.dp)
                    .clickable {
                        onClick(info.player.id)
                    }
                    .then(winnerBadge),
                imageUrl = playerImgUrl
            )
            // Inside the wrap-content Box the badge aligns to the avatar's bottom-right corner, on
            // top of the image.
            if (info.isWinner) {
                WinnerBadge(modifier = Modifier
                    .align(Alignment.BottomEnd))
            }
        }
    }
}

/**
 * Lays out one team as an optional 16dp club logo, the team name and the details text on a single
 * vertically centred line.
 */
@Composable
fun TeamRow(
    logo: ClubLogoData?,
    teamName: String,
    details: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (logo != null) {
            ClubLogoComponent(
                modifier = Modifier.size(16.dp),
                data = logo,
                size = ClubLogoSize.S
            )
        }
        // The spacer is kept even without a logo, so the name still starts after an xs2 gap.
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs2))
        // Weight 1 with fill makes the name take exactly the width left by the details text, so a
        // long name is ellipsized rather than pushing the details off the row.
        Text(
            text = teamName,
            modifier = Modifier
                .weight(1f, true)
                .align(Alignment.CenterVertically),
            color = UefaTheme.colors.neutrals.text01,
            style = UefaTheme.typography.xs_110_SystemSemi,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // As an unweighted child it is measured before the weighted name, so it keeps its full
        // single-line width at the row's end.
        Text(
            text = details,
            color = UefaTheme.colors.neutrals.text01,
            style = UefaTheme.typography.xs_110_SystemSemi,
            maxLines = 1
        )
    }
}
