/*
 * Shows a sponsor block: a caption title above a logo loaded from a URL. Both come from a
 * PollInfo.PollgameSponsorModel and are stacked in a column indented by the large spacing.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.pollgames.ui.models.PollInfo

@Composable
fun SponsorView(pollgameSponsorModel: PollInfo.PollgameSponsorModel) {
    Column(
        modifier = Modifier.padding(start = UefaTheme.sizes.spacing.large)
    ) {
        Text(
            text = pollgameSponsorModel.title,
            color = UefaTheme.colors.foreground.primary,
            style = UefaTheme.typography.caption
        )
        // Gives a fixed extra-small gap between the caption and the logo.
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xSmall))
        // Coil loads logoUrl asynchronously into a fixed 50×30dp box, so the layout does not shift
        // when the image arrives. A null contentDescription marks the logo as decorative for
        // accessibility services.
        Image(
            painter = rememberAsyncImagePainter(pollgameSponsorModel.logoUrl),
            contentDescription = null,
            modifier = Modifier
                .width(50.dp)
                .height(30.dp),
        )
    }
}
