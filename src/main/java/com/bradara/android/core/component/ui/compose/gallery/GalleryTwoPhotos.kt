/*
 * Shows the first two photos of a list side by side as equal squares, each loaded from its url
 * through a Coil painter and cropped to fill. Tapping an image reports its position, 0 or 1,
 * through onImageClick.
 */
package com.bradara.android.core.component.ui.compose.gallery

import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.google.accompanist.coil.rememberCoilPainter
import com.bradara.android.core.theme.compose.UefaTheme

@Composable
fun GalleryTwoPhotosComponent(
    modifier: Modifier = Modifier,
    data: List<GalleryPhotoItem>,
    onImageClick: (Int) -> Unit
) {
    // This throws IllegalArgumentException during composition if fewer than two items are passed;
    // a one-item list fails with "found 1". Items past index 1 are never drawn.
    require(data.size >= 2) { "Expected at least 2 images for gallery card, found ${data.size}" }
    with(data) {
        Row(modifier, Arrangement.Start, Alignment.Top) {
            // weight(1f) on both images splits the row width evenly, and aspectRatio(1f) makes
            // each height match that width. The xs3 end padding here and the xs3 start padding on
            // the second image form the gap between them.
            Image(
                painter = rememberCoilPainter(this@with[0].url),
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .padding(end = UefaTheme.sizes.spacing.xs3)
                    .clickable(onClick = remember(onImageClick) {
                        {
                            // remember keyed on onImageClick keeps the same click lambda across
                            // recompositions, and builds a new one only when a different callback
                            // is passed in.
                            onImageClick(0)
                        }
                    }),
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
            Image(
                painter = rememberCoilPainter(this@with[1].url),
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .padding(start = UefaTheme.sizes.spacing.xs3)
                    .clickable(onClick = remember(onImageClick) {
                        {
                            onImageClick(1)
                        }
                    }),
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
        }
    }
}
