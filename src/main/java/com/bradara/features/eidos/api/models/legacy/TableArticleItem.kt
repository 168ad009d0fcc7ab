package com.bradara.features.eidos.api.models.legacy

/**
 * Table article block whose whole content is kept as one HTML string.
 */
data class TableArticleItem(
    val htmlText: String,
) : ArticleItem(ArticleItem.Type.TABLE)
