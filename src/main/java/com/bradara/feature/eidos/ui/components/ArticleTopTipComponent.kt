/*
 * Draws a top tip as a full-width column that is as tall as its content, with a themed title at
 * the top. The photo and content items are handed back to the caller's genericItem, so any
 * ArticleItem can be drawn inside the tip.
 */
package com.bradara.feature.eidos.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.data.ArticleItem
import com.bradara.feature.eidos.ui.data.TopTipItem

/**
 * A top tip box: its title, then its photo and content items drawn by [genericItem], in the tip's
 * own colours where it has them.
 */
@Composable
fun ArticleTopTipComponent(
    modifier: Modifier,
    item: TopTipItem,
    genericItem: @Composable (item: ArticleItem) -> Unit,
) {
    val spacing = UefaTheme.sizes.spacing
    // The caller's modifier comes first and the width, height and background are added after it. A
    // null background colour falls back to the brand tertiary colour.
    Column(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(item.backgroundColor ?: UefaTheme.colors.brand.tertiary01)
    ) {
        // A null text colour falls back to text05.
        Text(
            modifier = Modifier.padding(horizontal = spacing.s, vertical = spacing.m),
            text = item.title,
            color = item.textColor ?: UefaTheme.colors.neutrals.text05,
            style = UefaTheme.typography.l_130_SystemSemi
        )
        // A null title photo is skipped; when there is one, it is drawn before the content items.
        item.titlePhoto?.let { genericItem(it) }
        // Items are drawn in list order; an empty list leaves only the title and the photo.
        item.content.forEach { genericItem(it) }
    }
}
