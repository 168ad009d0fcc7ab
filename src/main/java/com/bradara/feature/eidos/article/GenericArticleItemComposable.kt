/*
 * Captures all nine arguments of GenericArticleItem, including the isHighlighted and isCompact
 * flags, and calls it with them in the same order when invoked from a composable.
 */
package com.bradara.feature.eidos.article

/**
 * Every value is fixed at construction, so rendering a different item or flags needs a new
 * instance.
 */
class GenericArticleItemComposable(private val navigationListener: ArticleNavigationListener, private val viewModel: ArticleDetailScreenViewModel, private val index: kotlin.Int, private val item: com.bradara.feature.eidos.ui.data.ArticleItem, private val showHeader: kotlin.Boolean, private val showFooter: kotlin.Boolean, private val isEditable: kotlin.Boolean, private val isHighlighted: kotlin.Boolean, private val isCompact: kotlin.Boolean) {
    @androidx.compose.runtime.Composable
    operator fun invoke() = GenericArticleItem(navigationListener, viewModel, index, item, showHeader, showFooter, isEditable, isHighlighted, isCompact)
}
