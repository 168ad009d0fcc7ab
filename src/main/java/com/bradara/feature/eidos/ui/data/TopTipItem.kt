/*
 * Tip block that nests article items as its title photo and body, with optional colors and header
 * image resource.
 */
package com.bradara.feature.eidos.ui.data

import androidx.compose.ui.graphics.Color

data class TopTipItem(
    val title: String,
    val titlePhoto: ArticleItem?,
    val content: List<ArticleItem>,
    val textColor: Color?,
    val backgroundColor: Color?,
    val headerImageResId: Int?,
    val competitionId: String
) : ArticleItem()
