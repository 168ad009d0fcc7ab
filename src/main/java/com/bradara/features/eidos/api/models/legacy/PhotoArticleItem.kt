/*
 * Photo article block in which the URL, credits, caption and image id are all required strings.
 */
package com.bradara.features.eidos.api.models.legacy

data class PhotoArticleItem(
    val imageUrl: String,
    val credits: String,
    val caption: String,
    val imageId: String,
) : ArticleItem(ArticleItem.Type.PHOTO)
