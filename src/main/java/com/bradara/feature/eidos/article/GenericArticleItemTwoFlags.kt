/*
 * Fixes the listener, view model, index and isHighlighted, and takes the item, showHeader and
 * showFooter on each call. isEditable and isCompact are left out, so isHighlighted is passed by
 * name.
 */
package com.bradara.feature.eidos.article

class GenericArticleItemTwoFlags(private val navigationListener: ArticleNavigationListener, private val viewModel: ArticleDetailScreenViewModel, private val index: kotlin.Int, private val isHighlighted: kotlin.Boolean) {
    @androidx.compose.runtime.Composable
    operator fun invoke(item: com.bradara.feature.eidos.ui.data.ArticleItem, showHeader: kotlin.Boolean, showFooter: kotlin.Boolean) = GenericArticleItem(navigationListener, viewModel, index, item, showHeader, showFooter, isHighlighted = isHighlighted)
}
