/*
 * Lays out a gallery card from a list of photos: one wide 16:9 image on top and a row of three
 * equal square tiles beneath it, each loaded from its item's url through Coil. Each of the four
 * tiles reports its own index, 0 to 3, to onImageClick. When the list holds more than four photos,
 * the last tile is dimmed and shows a count of the others. Items past index 3 are never drawn.
 */
package com.bradara.android.core.component.ui.compose.gallery

import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import com.google.accompanist.coil.rememberCoilPainter
import com.bradara.android.core.theme.compose.UefaTheme

@Composable
fun GalleryMultiplePhotosComponent(
    modifier: Modifier = Modifier,
    data: List<GalleryPhotoItem>,
    onImageClick: (Int) -> Unit
) {
    // Throws IllegalArgumentException during composition when fewer than four items are passed,
    // because indices 0 to 3 are read below without further checks.
    require(data.size >= 4) { "Expected at least 4 images for gallery card, found ${data.size}" }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // First image (full width, 16:9)
        Image(
            painter = rememberCoilPainter(data[0].url),
            contentDescription = "",
            modifier = Modifier
                .aspectRatio(16f / 9f)
                .clickable { onImageClick(0) },
            contentScale = ContentScale.Crop,
        )

        // Bottom row (3 images)
        Row(
            modifier = Modifier
                .padding(top = UefaTheme.sizes.spacing.xs2),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Second image
            Image(
                painter = rememberCoilPainter(data[1].url),
                contentDescription = "",
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .padding(end = UefaTheme.sizes.spacing.xs3)
                    .clickable { onImageClick(1) },
                contentScale = ContentScale.Crop,
            )
            // Third image
            Image(
                painter = rememberCoilPainter(data[2].url),
                contentDescription = "",
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .padding(horizontal = UefaTheme.sizes.spacing.xs3)
                    .clickable { onImageClick(2) },
                contentScale = ContentScale.Crop,
            )

            // Each tile has weight 1f, so the row is split into equal thirds, and xs3 padding on
            // the inner sides leaves gaps of twice xs3 between tiles. Since padding comes before
            // clickable, those gaps do not respond to taps. Exactly four items gives a plain
            // fourth tile; any larger count takes the overlay branch.
            if (data.size == 4) {
                // Fourth image (no overlay when only 4 images)
                Image(
                    painter = rememberCoilPainter(data[3].url),
                    contentDescription = "",
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f)
                        .padding(start = UefaTheme.sizes.spacing.xs3)
                        .clickable { onImageClick(3) },
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Fourth image with overlay for more images
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f)
                        .padding(start = UefaTheme.sizes.spacing.xs3)
                        .clickable { onImageClick(3) }
                ) {
                    // Composed first so that the dim layer composed after it paints on top;
                    // fillMaxSize fills the padded square that the outer Box measured.
                    Image(
                        painter = rememberCoilPainter(data[3].url),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                    // matchParentSize gives the overlay the Box's size without changing how the
                    // Box is measured. Half-alpha black darkens the photo under the count. Taps on
                    // it still reach the outer Box's clickable with index 3.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(Color.Black.copy(alpha = 0.5f)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Shows the size minus three. For example, six photos give "+3", which
                        // counts the dimmed fourth photo among the ones not shown in full.
                        Text(
                            text = "+${data.size - 3}",
                            color = UefaTheme.colors.neutrals.text01,
                            style = UefaTheme.typography.xl_110_CompetitionBold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
