package com.bradara.feature.eidos.gallery.screen

import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData

/**
 * Nothing here checks selectedIndex against the size of content.
 */
data class GalleryScreenData(
    val content: List<Any>,
    val sponsor: SponsorBarComponentData?,
    val selectedIndex: Int,
    val onBackButtonPressed: () -> Unit,
    val onPhotoClick: (item: Any) -> Unit,
)
