/*
 * Media content variant for one image URL with an optional image identifier.
 */
package com.bradara.feature.eidos.ui.data

data class PhotoMediaContent(
    val imageUrl: String,
    val imageId: String?
) : ArticleMediaContent()
