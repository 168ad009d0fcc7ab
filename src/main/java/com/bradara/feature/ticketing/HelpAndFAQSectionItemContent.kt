/*
 * Renders one article item inside the help and FAQ section. Paragraph items are drawn padded, in
 * the theme's paragraph text style, and their link taps go to a handler that carries both the
 * callback and the article key.
 */
package com.bradara.feature.ticketing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.feature.eidos.ui.components.ArticleParagraphComponent
import com.bradara.feature.eidos.ui.data.ArticleItem
import com.bradara.feature.eidos.ui.data.ParagraphItem

internal class HelpAndFAQSectionItemContent(
    private val itemContent: OnLinkClick,
    private val articleKey: String,
) {

    @Composable
    operator fun invoke(
        item: ArticleItem,
        isFirst: Boolean,
        isLast: Boolean,
    ) {
        // Only a ParagraphItem produces any UI. Every other ArticleItem type falls into the empty
        // branch and draws nothing.
        when (item) {
            is ParagraphItem -> {
                Box(modifier = Modifier.padding(UefaTheme.sizes.spacing.contentPadding)) {
                    // The text style is rebuilt on each recomposition of this block, from the
                    // current Android context and the theme's paragraph typography.
                    val textViewStyle = TextViewStyle.fromTextStyle(
                        LocalContext.current,
                        UefaTheme.typography.paragraph
                    )

                    ArticleParagraphComponent(
                        modifier = Modifier,
                        paragraphItem = item,
                        onUrlClicked = remember(itemContent, articleKey) {
                            HelpAndFAQSectionLinkClick(itemContent, articleKey)
                        },
                        textViewStyle = textViewStyle
                    )
                }
            }

            else -> {
            }
        }
    }
}
