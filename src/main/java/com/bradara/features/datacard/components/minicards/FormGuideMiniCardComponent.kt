/*
 * Draws a fixed 146 dp square card with a title above two team rows, home first and away second.
 * Each row shows a club logo, a one-line team name and a row of form icons built from the team's
 * list. Tapping anywhere on the card calls the supplied onClick with the same model that was
 * drawn. Shape, colours, spacing and text styles come from UefaTheme, apart from a few fixed dp
 * values.
 */
package com.bradara.features.datacard.components.minicards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.features.datacard.components.generic.FormGuideIconComponent
import com.bradara.features.datacard.components.generic.FormGuideIconComponentSize

@Composable
internal fun FormGuideMiniCardComponent(
    modifier: Modifier = Modifier,
    model: FormGuideMiniCardUiModel,
    onClick: (FormGuideMiniCardUiModel) -> Unit
) {
    // The clickable sits inside composed so that remember can run inside the modifier chain,
    // keeping one MutableInteractionSource across recompositions.
    Card(
        modifier = modifier
            .size(146.dp)
            .composed {
                // Click handling without a ripple indication
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Returns the whole UI model, so a caller sharing one handler across cards can
                    // tell which card was tapped.
                    onClick(model)
                }
            },
        shape = RoundedCornerShape(UefaTheme.sizes.cornerRadii.card),
        backgroundColor = UefaTheme.colors.background.card
    ) {
        // Padding is added to the sides and top only; no bottom padding is applied inside the
        // card.
        Column(
            modifier = Modifier
                .padding(horizontal = UefaTheme.sizes.spacing.cardPadding)
                .padding(top = UefaTheme.sizes.spacing.cardPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = model.title,
                style = UefaTheme.typography.cardTitle,
                color = UefaTheme.colors.text.main
            )
            // A fixed 11 dp gap separates the title from the first team, while the gap between the
            // two teams uses the themed rowSpacing.
            Spacer(modifier = Modifier.height(11.dp))
            FormGuideTeamRowComponent(team = model.homeTeam)
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.rowSpacing))
            FormGuideTeamRowComponent(team = model.awayTeam)
        }
    }
}

/**
 * Lays out one team as two centred rows, logo and name above the form icons, with rowSpacing
 * between them.
 */
@Composable
internal fun FormGuideTeamRowComponent(
    team: FormGuideTeamUiModel
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 16 dp size is set before the end padding, so the padding is taken from inside
            // that 16 dp box and the logo itself is drawn narrower than 16 dp.
            ClubLogoComponent(
                modifier = Modifier
                    .size(16.dp)
                    .padding(end = UefaTheme.sizes.spacing.logoEndPadding),
                data = team.clubLogoData,
                size = ClubLogoSize.M
            )

            // Long names are cut to a single line ending in an ellipsis instead of wrapping onto
            // more lines.
            Text(
                text = team.teamName,
                style = UefaTheme.typography.teamName,
                color = UefaTheme.colors.text.main,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.rowSpacing))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Draws one icon per list entry in list order, and an empty list leaves this row
            // blank. Every icon, including the last, gets 4 dp of end padding.
            team.lastMatchesCircles.forEach { model ->
                Box(
                    modifier = Modifier.padding(end = 4.dp)
                ) {
                    FormGuideIconComponent(
                        model = model,
                        size = FormGuideIconComponentSize.SMALL
                    )
                }
            }
        }
    }
}
