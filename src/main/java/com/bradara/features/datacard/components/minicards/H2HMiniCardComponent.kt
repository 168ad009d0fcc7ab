/*
 * Draws a fixed-size, rounded, tappable head-to-head card with a title, then a home team block
 * above an away team block, each a logo-and-name row with its score underneath.
 * HeadToHeadMiniCardComponent lays out the card column and calls H2HTeamRowComponent once per
 * team, which places its pieces directly into that column. A tap passes the whole card model to
 * the caller's callback.
 */
package com.bradara.features.datacard.components.minicards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Emits three siblings (the row, a spacer and the score) without a wrapping layout, so they stack
 * vertically only because the caller places them inside a Column.
 */
@Composable
fun H2HTeamRowComponent(team: H2HTeamUiModel) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding comes after the 16 dp size, so it takes space inside that box: the logo draws
        // narrower than 16 dp and the padding leaves the gap before the name.
        ClubLogoComponent(
            modifier = Modifier
                .size(16.dp)
                .padding(end = UefaTheme.sizes.spacing.xSmall),
            data = team.clubLogoData,
            size = ClubLogoSize.M,
        )
        // Long names are cut to one line with an ellipsis, so a team block always keeps one line's
        // height.
        Text(
            text = team.teamName,
            color = UefaTheme.colors.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = UefaTheme.typography.bodyMedium,
        )
    }
    // The score is emitted below the row, into the caller's layout
    Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xSmall))
    Text(
        text = team.score,
        color = UefaTheme.colors.text.primary,
        style = UefaTheme.typography.bodySmall,
    )
}

@Composable
fun HeadToHeadMiniCardComponent(
    modifier: Modifier = Modifier,
    model: H2HMiniCardUiModel,
    onClick: (H2HMiniCardUiModel) -> Unit,
) {
    // Because clickable comes after padding, only the area inside the padding takes taps;
    // indication null shows no ripple, and remember keeps one interaction source across
    // recompositions.
    Column(
        modifier = modifier
            .size(146.dp)
            .clip(RoundedCornerShape(UefaTheme.sizes.shape.medium))
            .background(UefaTheme.colors.surface.secondary)
            .padding(UefaTheme.sizes.spacing.medium)
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
            ) { onClick(model) },

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = model.title,
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.titleSmall,
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.small))
        H2HTeamRowComponent(model.homeTeam)
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.small))
        H2HTeamRowComponent(model.awayTeam)
    }
}
