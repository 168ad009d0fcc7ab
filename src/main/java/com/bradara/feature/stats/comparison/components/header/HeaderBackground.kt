/*
 * Draws the header's background image inside the collapsing toolbar, filling the available space
 * and moving at a parallax ratio of 0.2 as the toolbar collapses.
 */
package com.bradara.feature.stats.comparison.components.header

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import me.onebone.toolbar.CollapsingToolbarScope

@Composable
fun CollapsingToolbarScope.HeaderBackground(
    @DrawableRes imageId: Int? = null,
) {
    Box(
        Modifier.fillMaxSize()
            .parallax(0.2f),
    ) {
        // With a null imageId the Box stays empty. The image is cropped to cover the Box and has
        // no content description, so it is treated as decorative.
        imageId?.let {
            Image(
                painter = drawablePainter(imageId),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
