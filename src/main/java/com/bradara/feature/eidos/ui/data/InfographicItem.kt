/*
 * Holds infographic content with optional credits, caption and Compose Dp width and height.
 */
package com.bradara.feature.eidos.ui.data

import androidx.compose.ui.unit.Dp

data class InfographicItem(
    val content: String,
    val credits: String?,
    val caption: String?,
    val width: Dp?,
    val height: Dp?,
    val competitionId: String
) : ArticleItem()
