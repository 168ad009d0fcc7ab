/*
 * Bundles a gallery screen's photo list, its selected position and its back-press and photo-click
 * callbacks.
 */
package com.bradara.android.core.component.ui.compose.gallery.screen

import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem

public data class GalleryScreenData(
    public val content: List<GalleryPhotoItem>,
    public val selectedIndex: Int,
    public val onBackButtonPressed: () -> Unit,
    public val onPhotoClick: (Int) -> Unit,
)
