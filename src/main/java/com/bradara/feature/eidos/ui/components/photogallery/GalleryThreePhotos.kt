/*
 * Lays out the first three photos of a gallery card: one wide-screen photo across the top, then a
 * row beneath it with the second and third photos side by side at the same aspect ratio. Each
 * image loads its URL asynchronously through Coil and is cropped to fill its box. A tap reports
 * the photo's position in the list (0, 1 or 2) through onImageClick, so the caller can look up
 * data[index]. Any items after the third are not shown.
 */
package com.bradara.feature.eidos.ui.components.photogallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun GalleryThreePhotosComponent(
    modifier: Modifier = Modifier,
    data: List<UiGalleryPhotoItem>,
    onImageClick: (index: Int) -> Unit,
) {
    // The layout reads indices 0 to 2 without further checks, so a list with fewer than three
    // items fails here with an IllegalArgumentException.
    require(data.size >= 3) { "Expected at least 3 images for gallery card, found ${data.size}" }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Image(
            painter = rememberAsyncImagePainter(data[0].url),
            contentDescription = "",
            modifier = Modifier
                .withAspectRatio(AspectRatio.WIDE_SCREEN)
                .clickable { onImageClick.invoke(0) },
            contentScale = ContentScale.Crop,
        )
        // The top padding sets the vertical gap between the large photo and the pair below it.
        Row(
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Equal weights split the row's width in half. The end and start paddings of small
            // spacing on the two images together make a medium gap between them. Because clickable
            // comes after padding, that gap does not respond to taps.
            Image(
                painter = rememberAsyncImagePainter(data[1].url),
                contentDescription = "",
                modifier = Modifier
                    .weight(1f)
                    .withAspectRatio(AspectRatio.WIDE_SCREEN)
                    .padding(end = UefaTheme.sizes.spacing.small)
                    .clickable { onImageClick.invoke(1) },
                contentScale = ContentScale.Crop,
            )
            Image(
                painter = rememberAsyncImagePainter(data[2].url),
                contentDescription = "",
                modifier = Modifier
                    .weight(1f)
                    .withAspectRatio(AspectRatio.WIDE_SCREEN)
                    .padding(start = UefaTheme.sizes.spacing.small)
                    .clickable { onImageClick.invoke(2) },
                contentScale = ContentScale.Crop,
            )
        }
    }
}
