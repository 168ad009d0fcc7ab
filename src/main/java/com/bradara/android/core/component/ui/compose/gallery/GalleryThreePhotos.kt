/*
 * Lays out the first three gallery photos as one full-width 16:9 image above two half-width 16:9
 * images, loading each URL through Coil. A tap reports the image's position in the list (0, 1 or
 * 2) to onImageClick, so the caller maps it back to data.
 */
package com.bradara.android.core.component.ui.compose.gallery

import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.google.accompanist.coil.rememberCoilPainter
import com.bradara.android.core.theme.compose.UefaTheme

@Composable
fun GalleryThreePhotosComponent(
    modifier: Modifier = Modifier,
    data: List<GalleryPhotoItem>,
    onImageClick: (Int) -> Unit,
) {
    // Throws IllegalArgumentException when fewer than three items arrive, because indices 0 to 2
    // are read below; items after the third are never shown.
    require(data.size >= 3) { println("Expected at least 3 images for gallery card, found ${data.size}") }
    // One large image on top, the next two side by side below it
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Width comes from the column and height from the 16:9 ratio, so 360 wide gives 202.5
        // tall; Crop fills that box and trims the overflow.
        Image(
            modifier = Modifier
                .aspectRatio(16f / 9f)
                .clickable { onImageClick(0) },
            painter = rememberCoilPainter(request = data[0].url),
            contentScale = ContentScale.Crop,
            contentDescription = "",
        )
        Row(
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.xs2),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Equal weights split the row in half, and this end padding plus the next image's
            // start padding form the gap; clickable comes after padding, so only the inset image
            // area reacts to taps.
            Image(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(16f / 9f)
                    .padding(end = UefaTheme.sizes.spacing.xs3)
                    .clickable { onImageClick(1) },
                painter = rememberCoilPainter(request = data[1].url),
                contentScale = ContentScale.Crop,
                contentDescription = "",
            )
            // Mirrors the previous image, with padding on its start side and index 2 sent on tap.
            Image(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(16f / 9f)
                    .padding(start = UefaTheme.sizes.spacing.xs3)
                    .clickable { onImageClick(2) },
                painter = rememberCoilPainter(request = data[2].url),
                contentScale = ContentScale.Crop,
                contentDescription = "",
            )
        }
    }
}
