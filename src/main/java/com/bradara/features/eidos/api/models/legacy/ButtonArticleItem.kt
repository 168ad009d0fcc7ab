/*
 * Article block of type BUTTON that pairs its label text with a URL.
 */
package com.bradara.features.eidos.api.models.legacy

data class ButtonArticleItem(
    val text: String,
    val url: String,
) : ArticleItem(ArticleItem.Type.BUTTON)
