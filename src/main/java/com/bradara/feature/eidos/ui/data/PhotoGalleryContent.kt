package com.bradara.feature.eidos.ui.data

/**
 * The list may be empty; nothing here requires at least one image URL.
 */
data class PhotoGalleryContent(
    val imageUrlsList: List<String>
) : ArticleMediaContent()
