/*
 * Both public rows pass their arguments straight to one private SelectionRow, so an average and a
 * player look and behave alike; they differ only in the item type they accept. The row draws the
 * item's avatar at SELECTION size, its title and optional subtitle resolved during composition,
 * and the selection icon for isSelected.
 */
package com.bradara.feature.stats.comparison.components.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.AvatarSize
import com.bradara.feature.stats.comparison.components.StatsComparisonItemAvatarComponent
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel

/**
 * Row offering an average (of all players or teams, or of one position) for the comparison.
 */
@Composable
internal fun StatsComparisonAverageSelectionComponent(
    item: StatsComparisonItemUiModel,
    isSelected: Boolean,
    onClick: () -> Unit,
) = SelectionRow(item, isSelected, onClick)

/**
 * Row offering one player for the comparison.
 */
@Composable
internal fun StatsComparisonPlayerSelectionComponent(
    item: StatsComparisonItemUiModel.TypePlayer.Player,
    isSelected: Boolean,
    onClick: () -> Unit,
) = SelectionRow(item, isSelected, onClick)

/**
 * Avatar, title and subtitle of an item, with its selection marker at the end; the whole row is
 * tappable.
 */
@Composable
private fun SelectionRow(
    item: StatsComparisonItemUiModel,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padding is part of the touch area; the whole row
    // calls onClick, and the icon has no click of its own.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(UefaTheme.sizes.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StatsComparisonItemAvatarComponent(item.avatarData, AvatarSize.SELECTION)
        Spacer(Modifier.width(UefaTheme.sizes.spacing.medium))
        // weight(1f) gives the text column all width left after the avatar, spacer and icon, which
        // keeps the icon at the end edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.title.resolveComposable(),
                color = UefaTheme.colors.content.primary,
                style = UefaTheme.typography.title,
            )
            // Without a subtitle only the title is drawn, centred vertically against the avatar.
            item.subtitle?.let {
                Text(
                    text = it.resolveComposable(),
                    color = UefaTheme.colors.content.secondary,
                    style = UefaTheme.typography.caption,
                )
            }
        }
        // The row keeps no selection state of its own; the caller must change isSelected after
        // onClick for the icon to change.
        StatsComparisonSelectedItemIconComponent(isSelected)
    }
}
