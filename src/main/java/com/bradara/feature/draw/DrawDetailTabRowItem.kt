/*
 * Draws one Material tab of the draw detail screen, labelled from the subscreen's string resource
 * and styled from UefaTheme; the caller owns the selection state.
 */
package com.bradara.feature.draw

import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.models.DrawDetailsSubscreen

/**
 * One tab of the draw detail tab row, labelled with the subscreen's title; a click hands the
 * selection to selectTabRow.
 */
@Composable
fun DrawDetailTabRowItem(
    subscreen: DrawDetailsSubscreen,
    isTabSelected: Boolean,
    selectTabRow: () -> Unit,
) {
    // The label's explicit color takes precedence over the tab's content colors, which still drive
    // the tab's ripple and any content without its own color.
    Tab(
        selected = isTabSelected,
        onClick = selectTabRow,
        selectedContentColor = UefaTheme.colors.tabSelected,
        unselectedContentColor = UefaTheme.colors.tabUnselected,
        text = {
            Text(
                text = stringResource(subscreen.stringResId),
                style = UefaTheme.typography.tabLabel,
                fontSize = UefaTheme.sizes.fontSize.tabLabel,
                color = if (isTabSelected) UefaTheme.colors.primary else UefaTheme.colors.text.unselectedTab,
            )
        }
    )
}
