/*
 * Renders a caption-styled text from a string resource ID, framed above and below by full-width
 * spacers of the theme's extraLarge spacing, with the text inset by the large horizontal spacing.
 */
package com.bradara.feature.permissions.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun NotificationSettingsInfoComponent(
    textRes: Int,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This spacer and the one after the text have equal extraLarge heights, so the block is as
        // tall as the text plus twice that spacing.
        Spacer(
            modifier = Modifier
                .height(UefaTheme.sizes.spacing.extraLarge)
                .fillMaxWidth(),
        )
        Text(
            text = stringResource(id = textRes),
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(horizontal = UefaTheme.sizes.spacing.large),
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.caption,
        )
        Spacer(
            modifier = Modifier
                .height(UefaTheme.sizes.spacing.extraLarge)
                .fillMaxWidth(),
        )
    }
}
