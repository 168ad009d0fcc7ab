/*
 * Shows a full-width subtitle in the secondary content colour, with a fixed 20dp top padding and a
 * theme-based bottom padding. The caller's modifier is applied before these, so any padding it
 * adds sits outside them.
 */
package com.bradara.feature.menu.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun SubtitleMoreMenu(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = UefaTheme.spacing.base.bottomPadding),
        color = UefaTheme.colors.content.secondary,
        style = UefaTheme.typography.subtitleText
    )
}
