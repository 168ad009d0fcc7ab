/*
 * Draws one titled list section: a title, then the rows from ListComponent, then a bottom gap, all
 * on an optional background colour. The layout matches ContainerListComponent step for step, and
 * showLastDivider and showDetails are passed straight through to ListComponent.
 */
package com.bradara.android.core.component.ui.compose.playerlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The default Color.Unspecified makes the background modifier draw nothing. Only the title and the
 * rows depend on the arguments; the paddings and the spacer always use the medium theme spacing.
 */
@Composable
fun ContainerListHighlitedComponent(
    modifier: Modifier = Modifier,
    title: String,
    items: List<ListItemModel>,
    itemsState: ItemState<ListItemModel>,
    color: Color = Color.Unspecified,
    showLastDivider: Boolean = true,
    showDetails: Boolean = true,
) {
    // The background is added after the caller's modifier, so any padding the caller passes sits
    // outside the coloured area.
    Column(
        modifier = modifier.background(color = color),
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(UefaTheme.sizes.spacing.medium),
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.listTitle,
        )
        // Only horizontal padding is set here, so the dividers line up with the title's left edge.
        ListComponent(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.medium),
            items = items,
            itemsState = itemsState,
            showLastDivider = showLastDivider,
            showDetails = showDetails,
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))
    }
}
