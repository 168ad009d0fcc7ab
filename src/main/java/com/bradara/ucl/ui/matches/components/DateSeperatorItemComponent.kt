/*
 * Renders a date group separator as one line of the group header's formatted date, in semibold
 * text with the theme's medium spacing as top padding.
 */
package com.bradara.ucl.ui.matches.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.ui.matchesScreen.data.DateGroupHeader

@Composable
fun DateSeperatorItemComponent(item: DateGroupHeader) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(top = UefaTheme.spacing.m),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = item.getFormatedDate(context),
            color = UefaTheme.colors.text01,
            style = UefaTheme.typography.l_110_SystemSemi.copy(
                lineHeight = UefaTheme.sizes.lineHeight.l_110,
            ),
        )
    }
}
