/*
 * Draws an 88dp-tall header that layers a stretched background drawable, a centred localized title
 * and a profile action on the right. The Box stacks children in declaration order, so the image
 * sits beneath the text and action.
 */
package com.bradara.ucl.ui.matches.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.ucl.R
import com.bradara.ucl.ui.matchesScreen.ProfileLinkToolbarActionComponent

/**
 * competitionHeaderBackgroundId must be a drawable resource id, passed straight to
 * drawablePainter.
 */
@Composable
internal fun StaticHeader(@DrawableRes competitionHeaderBackgroundId: Int) {
    Box(
        modifier = Modifier.height(88.dp).fillMaxWidth()
    ) {
        // FillBounds stretches the drawable to the full box, ignoring its aspect ratio; the null
        // description leaves it out of accessibility.
        Image(
            painter = drawablePainter(competitionHeaderBackgroundId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = stringResource(R.string.bottom_navigation_matches),
            modifier = Modifier.align(Alignment.Center),
            color = UefaTheme.colors.text01,
            style = UefaTheme.typography.m_110_SystemSemi
        )
        // The xs top padding nudges the action below the exact vertical centre.
        ProfileLinkToolbarActionComponent(
            modifier = Modifier.align(Alignment.CenterEnd)
                .padding(top = UefaTheme.spacing.xs)
        )
    }
}
