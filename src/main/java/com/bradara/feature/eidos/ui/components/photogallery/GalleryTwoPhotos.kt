/*
 * Shows one or two gallery photos as square, cropped images in a single row, each loaded
 * asynchronously from its URL. A tap reports the image's list position, 0 or 1, through
 * onImageClick. The list must not be empty, because data[0] is read unconditionally and would
 * throw IndexOutOfBoundsException. Only the first two items are used.
 */
package com.bradara.feature.eidos.ui.components.photogallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
fun GalleryOneOrTwoPhotosComponent(
    modifier: Modifier = Modifier,
    data: List<UiGalleryPhotoItem>,
    onImageClick: (index: Int) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // This image has weight 1f, so when it is alone it fills the whole row width. Its end
        // padding is applied even without a second image.
        Image(
            painter = rememberAsyncImagePainter(data[0].url),
            contentDescription = "",
            modifier = Modifier
                .weight(1f)
                .withAspectRatio(AspectRatio.SQUARE)
                .padding(end = UefaTheme.sizes.spacing.small)
                .clickable { onImageClick.invoke(0) },
            contentScale = ContentScale.Crop,
        )

        // The second photo is drawn only when the list has exactly two items. For a single photo,
        // or for three or more, only the first is shown.
        if (data.size == 2) {
            Image(
                painter = rememberAsyncImagePainter(data[1].url),
                contentDescription = "",
                modifier = Modifier
                    .weight(1f)
                    .withAspectRatio(AspectRatio.SQUARE)
                    .padding(start = UefaTheme.sizes.spacing.small)
                    .clickable { onImageClick.invoke(1) },
                contentScale = ContentScale.Crop,
            )
        }
    }
}
