/*
 * Draws an empty slot as a 32 dp TeamPlaceholder in the tertiary text colour at 0.4 alpha.
 */
package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
internal fun GroupRowEmpty() {
    TeamPlaceholder(
        size = 32.dp,
        color = Theme.colors.neutral.text03,
        alpha = 0.4f
    )
}
