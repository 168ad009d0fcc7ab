/*
 * Draws a fixed 56 dp bar on the theme's primary background, with the title at the start and the
 * caller's action composables after it, all centred vertically.
 */
package com.bradara.feature.match.ui.match

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The fixed header of the matches screen: the title, with the toolbar actions at the end.
 */
@Composable
fun StaticHeader(title: String, actions: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(UefaTheme.colors.background.primary)
            .padding(horizontal = UefaTheme.sizes.spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title the width left after the actions are measured, so the actions
        // stay at the end however long the title is.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = UefaTheme.colors.content.onSurface,
            style = UefaTheme.typography.title
        )
        actions()
    }
}
