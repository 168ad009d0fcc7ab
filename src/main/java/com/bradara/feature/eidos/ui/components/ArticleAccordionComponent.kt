/*
 * Renders an AccordionItem as a collapsible section that starts collapsed, with the item title as
 * its header; once expanded, each entry of item.content is drawn by the genericItem slot supplied
 * by the caller. The slot gets each entry cast to ArticleItem, so every entry must be one. It also
 * gets true as lastItem for every entry, and lastComponent is true only for the final entry.
 */
package com.bradara.feature.eidos.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.data.AccordionItem
import com.bradara.feature.eidos.ui.data.ArticleItem

@Composable
fun ArticleAccordionComponent(
    modifier: Modifier = Modifier,
    item: AccordionItem,
    style: TextStyle = UefaTheme.typography.accordionTitle,
    contentColor: Color = UefaTheme.colors.accordionContent,
    genericItem: @Composable (item: ArticleItem, lastItem: Boolean, lastComponent: Boolean) -> Unit,
) {
    Box(modifier = modifier) {
        // Because openStateChanged is a no-op, expanding or collapsing is not reported back to the
        // caller. contentColor is passed only as the title color.
        CollapsibleContentWithTitle(
            title = item.title,
            color = UefaTheme.colors.accordionBackground,
            initiallyExpanded = false,
            clickable = true,
            titleStyle = style,
            openStateChanged = {},
            content = {
                item.content.forEachIndexed { index, articleItem ->
                    genericItem(
                        articleItem as ArticleItem,
                        true,
                        index == item.content.lastIndex,
                    )
                }

            },
            titleColor = contentColor,
        )
    }
}
