/*
 * Picks a gallery layout by photo count inside a top-start Box: two or three photos use dedicated
 * layouts, and four or more use the multiple-photos layout. Each layout receives the whole list
 * and reports taps by index through onClick.
 */
package com.bradara.android.core.component.ui.compose.gallery

import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun GalleryCompositionComponent(
    modifier: Modifier = Modifier,
    data: List<GalleryPhotoItem>,
    onImageClick: ((imageIdx: Int) -> Unit)? = null,
) {

    // Fewer than two photos, an empty list included, print a message and throw
    // IllegalArgumentException during composition.
    if (data.size < 2) {
        println("A galley must contain at least 2 photos")
        throw IllegalArgumentException(Unit.toString())
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        when (data.size) {
            2 -> {
                GalleryTwoPhotosComponent(
                    data = data,
                    onImageClick = { onClick(onImageClick, it) })
            }
            3 -> {
                GalleryThreePhotosComponent(
                    data = data,
                    onImageClick = { onClick(onImageClick, it) })
            }
            else -> {
                GalleryMultiplePhotosComponent(
                    data = data,
                    onImageClick = { onClick(onImageClick, it) }
                )
            }
        }
    }
}

/**
 * Passes the tapped index to the caller's callback and does nothing when no callback was given.
 */
private fun onClick(
    onImageClick: ((imageIdx: Int) -> Unit)?,
    idx: Int,
) {
    onImageClick?.invoke(idx)
}
