/*
 * Renders the footer of a vertical upcoming match unit. The first row shows the match date. When
 * ctaText is present, the second row shows a clickable, accent-coloured call to action that passes
 * the current Context to data.onClick.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical.footer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.UpcomingFooterData
import com.bradara.feature.match.ui.match.matchunit.vertical.FooterContainer

@Composable
fun UpcomingFooterComponent(data: UpcomingFooterData) {
    // LocalContext is read here because it is a composition local: it can only be read in
    // composable scope, not inside the non-composable clickable lambda.
    val context = LocalContext.current

    FooterContainer(
        firstRow = {
            Text(
                text = data.matchDate.text,
                textAlign = TextAlign.Center,
                color = UefaTheme.colors.base.textPrimary,
                style = UefaTheme.typography.body,
                modifier = Modifier.wrapContentWidth(),
            )
        },
        secondRow = {
            data.ctaText?.let {
                // A null ctaText leaves the second row empty. wrapContentWidth keeps the click
                // target to the text's own width.
                Text(
                    text = it,
                    textAlign = TextAlign.Center,
                    color = UefaTheme.colors.brand.accent,
                    style = UefaTheme.typography.label,
                    modifier = Modifier
                        .wrapContentWidth()
                        .clickable { data.onClick(context) },
                )
            }
        },
    )
}
