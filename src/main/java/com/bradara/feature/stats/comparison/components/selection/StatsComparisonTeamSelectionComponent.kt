/*
 * Renders a tappable team tile. The team's avatar and its centred name are stacked in a column. An
 * accent border and a corner selection icon are added only when selected is true. Taps are
 * forwarded to onClick. The caller owns the selection state, which defaults to false, so tapping
 * changes nothing here unless the caller updates selected.
 */
package com.bradara.feature.stats.comparison.components.selection

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.club.ClubSelectionIcon
import com.bradara.android.core.component.ui.compose.conditional
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.AvatarSize
import com.bradara.feature.stats.comparison.components.StatsComparisonItemAvatarComponent
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonAvatarData
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel

@Composable
internal fun StatsComparisonTeamSelectionComponent(
    team: StatsComparisonItemUiModel.TypeTeam.Team,
    selected: Boolean = false,
    onClick: () -> Unit,
) {
    val borderColor = UefaTheme.colors.accent.primary
    val borderShape = RoundedCornerShape(UefaTheme.sizes.cornerRadius.small)
    val modifier = Modifier
        .aspectRatio(0.8679245f)
        .conditional(condition = selected) {
            border(width = 1.dp, color = borderColor, shape = borderShape)
        }.clickable {
            onClick()
        }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The column centres itself in the box through its own align, while the box's TopStart
        // default applies only to children without an alignment of their own.
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            StatsComparisonItemAvatarComponent(
                avatar = StatsComparisonAvatarData.Team(
                    teamLogoUrl = team.teamLogoUrl,
                    isNational = team.isNational,
                ),
                type = AvatarSize.SELECTION,
            )
            // Filling the tile's width lets TextAlign.Center centre long team names that wrap onto
            // several lines.
            Text(
                text = team.name,
                modifier = Modifier.fillMaxWidth(),
                color = UefaTheme.colors.content.primary,
                textAlign = TextAlign.Center,
                style = UefaTheme.typography.teamName,
            )
        }
        if (selected) {
            // It is declared after the column, so it draws on top of it, anchored to the tile's
            // top-end corner.
            ClubSelectionIcon(
                modifier = Modifier.align(Alignment.TopEnd),
            )
        }
    }
}
