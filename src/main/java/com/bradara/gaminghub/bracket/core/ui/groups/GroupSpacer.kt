/*
 * Draws a full-width divider line one dp high, filled with the theme's neutral ui01 color; it
 * takes no parameters, so every instance looks the same.
 */
package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun GroupSpacer() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(1.dp)
            .background(color = Theme.colors.neutral.ui01)
    )
}
