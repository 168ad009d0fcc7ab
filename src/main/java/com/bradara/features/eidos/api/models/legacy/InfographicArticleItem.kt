/*
 * Infographic article block: an image URL with nullable credits and caption, plus a nullable
 * Compose Dp width and height.
 */
package com.bradara.features.eidos.api.models.legacy

import androidx.compose.ui.unit.Dp

data class InfographicArticleItem(
    val imageUrl: String,
    val credits: String?,
    val caption: String?,
    val width: Dp?,
    val height: Dp?,
) : ArticleItem(ArticleItem.Type.INFOGRAPHIC)
