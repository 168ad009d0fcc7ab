/*
 * Draws one match card for a tournament bracket from a MatchUnitUiModel, built from the header,
 * teams and scores sub-components. The expanded flag drives the layout: expanded cards wrap their
 * content and animate the header and score column in, while collapsed cards get a fixed square
 * size and show only the teams row. When showDetails is false, only an empty Box carrying the
 * caller's modifier is emitted.
 */
package com.bradara.feature.match.ui.bracket.unit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.conditional
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations

@Composable
fun BracketMatchUnitComponent(
    modifier: Modifier = Modifier,
    data: MatchUnitUiModel,
    height: Int = 120,
    expanded: Boolean = true,
    showDetails: Boolean = true,
    translations: MatchItemTranslations? = null,
    onClick: () -> Unit = {}
) {
    Box(
        modifier = modifier
    ) {
        // With showDetails false nothing is drawn inside the Box, so its size then comes only from
        // the caller's modifier.
        if (showDetails) {
            // The modifier order matters: clickable and background come before padding, so the tap
            // area and card colour cover the padding as well as the content.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    // Expanded units wrap their content, collapsed ones get a fixed size
                    .conditional(expanded) { wrapContentHeight() }
                    .conditional(!expanded) { size(height.dp) }
                    .fillMaxWidth()
                    .clickable(onClick = { onClick() })
                    .background(
                        color = UefaTheme.colors.surface.card,
                        shape = RoundedCornerShape(10.dp),
                    )
                    .padding(UefaTheme.sizes.spacing.medium),
                verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                // Both the header and its trailing spacer sit inside the animation, so the gap
                // above the teams row also disappears when collapsed.
                AnimatedVisibility(expanded) {
                    Column {
                        BracketMatchUnitHeaderComponent(
                            header = data.headerData,
                            footerData = data.footerData,
                            translations = translations
                        )
                        Spacer(
                            modifier = Modifier
                                .size(UefaTheme.sizes.spacing.medium)
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The weight of 1F gives the teams the width left over after the 48dp score
                    // box; when collapsed the scores are gone and the teams take the whole row.
                    BracketMatchUnitTeamsComponent(
                        Modifier
                            .weight(1F)
                            .padding(
                                end = UefaTheme.sizes.spacing.small
                            ), data.matchTeamData, expanded
                    )
                    AnimatedVisibility(expanded) {
                        // The penalty score is passed before the regular score, and both get a
                        // fixed 48dp square.
                        BracketMatchUnitScoresComponent(
                            Modifier.size(48.dp),
                            data.penaltiesScoreData,
                            data.scoreData
                        )
                    }
                }
            }
        }
    }
}
