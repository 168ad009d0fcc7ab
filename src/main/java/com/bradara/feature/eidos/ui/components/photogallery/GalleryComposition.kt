package com.bradara.feature.eidos.ui.components.photogallery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Picks the gallery layout by photo count: one or two photos side by side, three in their own
 * layout, four or more in the multiple-photo layout. The sponsor logo, when given, sits below.
 * onClick gets the index of the tapped photo in data.
 */
@Composable
fun GalleryCompositionComponent(
    modifier: Modifier = Modifier,
    data: List<UiGalleryPhotoItem>,
    uiGallerySponsorData: UiGallerySponsorData? = null,
    onClick: (index: Int) -> Unit,
) {
    Column(modifier = modifier) {
        when (data.size) {
            1, 2 -> GalleryOneOrTwoPhotosComponent(data = data, onImageClick = onClick)
            3 -> GalleryThreePhotosComponent(data = data, onImageClick = onClick)
            else -> GalleryMultiplePhotosComponent(data = data, onImageClick = onClick)
        }
        uiGallerySponsorData?.let {
            GallerySponsorComponent(
                modifier = Modifier.padding(top = UefaTheme.sizes.spacing.blockGap),
                data = it,
            )
        }
    }
}
