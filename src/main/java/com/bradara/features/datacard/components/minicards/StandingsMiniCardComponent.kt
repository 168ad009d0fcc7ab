/*
 * Draws a fixed-size square card that shows a title above a ranked list of teams, each with a
 * logo, a name and a score, and reports taps on the whole card. The card takes its colours,
 * spacing, corner radius and text styles from UefaTheme. Each row's rank comes from its position
 * in the model's team list rather than from a field, so the list order is the standing order.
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
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun StandingsMiniCardComponent(
    modifier: Modifier = Modifier,
    model: StandingsMiniCardUiModel,
    onClick: (StandingsMiniCardUiModel) -> Unit,
) {
    // The clip comes before the background so the card colour is cut to the rounded shape. There
    // is no bottom padding, and rows that do not fit in 146dp are cut off by the clip.
    Column(
        modifier = modifier
            .size(146.dp)
            .clip(
                RoundedCornerShape(UefaTheme.dimensions.cornerRadius.card),
            )
            .background(UefaTheme.colors.background.card)
            .padding(horizontal = UefaTheme.dimensions.spacing.regular)
            .padding(top = UefaTheme.dimensions.spacing.regular)
            // Clickable without a ripple indication
            .composed {
                // composed lets remember keep one interaction source across recompositions.
                // Because this modifier follows the padding, the tap area is the region inside the
                // padding. The callback receives the whole model.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick(model) },
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = model.title,
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.miniStandingsTitle,
        )
        Spacer(
            modifier = Modifier.height(UefaTheme.dimensions.spacing.medium),
        )
        // Every team in the list gets a row, with no limit on how many. An empty list leaves only
        // the title.
        model.teams.forEachIndexed { index, team ->
            Row(
                modifier = Modifier.padding(bottom = 7.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The rank is the list index plus one, so the third entry shows 3.
                Text(
                    text = (index + 1).toString(),
                    modifier = Modifier.padding(end = UefaTheme.dimensions.spacing.small),
                    color = UefaTheme.colors.text.secondary,
                    style = UefaTheme.typography.miniStandingsRank,
                )
                // The 16dp size includes the end padding, so the logo is drawn in what remains
                // after the small spacing.
                ClubLogoComponent(
                    Modifier
                        .size(16.dp)
                        .padding(end = UefaTheme.dimensions.spacing.small),
                    team.clubLogoData,
                    ClubLogoSize.M,
                )
                // The weight makes the name take the width left over by the other items, so the
                // score stays at the row's end. A long name is cut to one line ending in an
                // ellipsis.
                Text(
                    text = team.teamName,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = UefaTheme.dimensions.spacing.small),
                    color = UefaTheme.colors.text.primary,
                    style = UefaTheme.typography.miniStandingsTeam,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The score string is shown exactly as given, with no formatting.
                Text(
                    text = team.scoreString,
                    color = UefaTheme.colors.text.primary,
                    style = UefaTheme.typography.miniStandingsScore,
                )
            }
        }
    }
}
