/*
 * Renders a photo gallery card with one wide-screen lead photo above a row of three square tiles.
 * Each tile reports its index in data to onImageClick. The three tiles split the row width equally
 * through weight. When there are more than four photos, the fourth tile is dimmed and labelled
 * with the number of photos left out, and clicking it still reports index 3.
 */
package com.bradara.feature.eidos.ui.components.photogallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun GalleryMultiplePhotosComponent(
    modifier: Modifier = Modifier,
    data: List<UiGalleryPhotoItem>,
    onImageClick: (Int) -> Unit
) {
    // Throws IllegalArgumentException for fewer than four items, because indices 0 to 3 are read
    // below without further checks.
    require(data.size >= 4) { "Expected at least 4 images for gallery card, found ${data.size}" }
    Column(
        modifier = modifier,
    ) {
        // The lead photo is cropped to fill the wide-screen ratio and reports index 0.
        Image(
            painter = rememberAsyncImagePainter(data[0].url),
            contentDescription = "",
            modifier = Modifier
                .withAspectRatio(AspectRatio.WIDE_SCREEN)
                .clickable { onImageClick(0) },
            contentScale = ContentScale.Crop
        )
        // blockGap on top separates the tile row from the lead photo.
        Row(
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.blockGap),
        ) {
            // The first tile pads only its end, the middle tile pads both sides and the last tile
            // pads only its start. This leaves two itemGaps between neighbours while the outer
            // edges stay flush. Because clickable comes after padding, the padding is not part of
            // the click area.
            Image(
                painter = rememberAsyncImagePainter(data[1].url),
                contentDescription = "",
                modifier = Modifier
                    .weight(1f)
                    .withAspectRatio(AspectRatio.SQUARE)
                    .padding(end = UefaTheme.sizes.spacing.itemGap)
                    .clickable { onImageClick(1) },
                contentScale = ContentScale.Crop,
            )
            Image(
                painter = rememberAsyncImagePainter(data[2].url),
                contentDescription = "",
                modifier = Modifier
                    .weight(1f)
                    .withAspectRatio(AspectRatio.SQUARE)
                    .padding(horizontal = UefaTheme.sizes.spacing.itemGap)
                    .clickable { onImageClick(2) },
                contentScale = ContentScale.Crop,
            )
            // With exactly four items the fourth photo is shown plainly. With five or more, it
            // becomes the overflow tile.
            if (data.size == 4) {
                Image(
                    painter = rememberAsyncImagePainter(data[3].url),
                    contentDescription = "",
                    modifier = Modifier
                        .weight(1f)
                        .withAspectRatio(AspectRatio.SQUARE)
                        .padding(start = UefaTheme.sizes.spacing.itemGap)
                        .clickable { onImageClick(3) },
                    contentScale = ContentScale.Crop
                )
            } else {
                // Last tile is dimmed and shows how many more photos there are
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .withAspectRatio(AspectRatio.SQUARE)
                        .padding(start = UefaTheme.sizes.spacing.itemGap)
                        .clickable { onImageClick(3) }
                ) {
                    // The Box gets its size from weight and the square ratio, and the photo fills
                    // all of it.
                    Image(
                        painter = rememberAsyncImagePainter(data[3].url),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(fraction = 1f),
                        contentScale = ContentScale.Crop
                    )
                    // matchParentSize lays the overlay over the photo without taking part in
                    // sizing the Box.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(Color.Black.copy(alpha = 0.5f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Shows how many photos the card leaves out, so 7 items give "+3".
                        Text(
                            text = "+" + (data.size - 4),
                            color = UefaTheme.colors.text.primary,
                            style = UefaTheme.typography.headline,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}
