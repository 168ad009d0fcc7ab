/*
 * Carries what the gallery screen needs as one value: the photos, an optional sponsor bar, the
 * selected position and the two callbacks.
 */
package com.bradara.feature.eidos.gallery.screen

import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem

/**
 * As a data class, its equality compares every field, and the lambdas are compared by reference.
 */
data class GalleryScreenData(
    val content: List<GalleryPhotoItem>,
    val sponsor: SponsorBarComponentData?,
    val selectedIndex: Int,
    val onBackButtonPressed: () -> Unit,
    val onPhotoClick: (index: Int) -> Unit,
)
