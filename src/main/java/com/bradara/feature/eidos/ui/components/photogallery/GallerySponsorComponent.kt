/*
 * Shows the sponsor logo from data.logoUrl inside a column, scaled to fit a fixed 50 by 30 dp
 * area.
 */
package com.bradara.feature.eidos.ui.components.photogallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun GallerySponsorComponent(
    modifier: Modifier,
    data: UiGallerySponsorData
) {
    Column(
        modifier = modifier
    ) {
        // A null contentDescription marks the logo as decorative for accessibility. Because
        // padding follows size, the blockGap top padding sits inside the fixed 30 dp height and
        // shrinks the logo instead of enlarging the box.
        Image(
            painter = rememberAsyncImagePainter(data.logoUrl),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp, 30.dp)
                .padding(top = UefaTheme.sizes.spacing.blockGap),
            contentScale = ContentScale.Fit
        )
    }
}
