/*
 * Header media variant for a single photo given by its URL.
 */
package com.bradara.ucl.ui.article.data

data class PhotoMediaContent(
    val imageUrl: String
) : ArticleMediaContent()
