/*
 * Article list item for a call-to-action button with its content and caption.
 */
package com.bradara.ucl.ui.article.data

data class CTAButtonIten(
    val content: String,
    val caption: String
) : ArticleItem()
