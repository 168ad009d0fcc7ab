/*
 * Fixes the listener, view model and index, and takes the item and three flags on each call.
 * isHighlighted and isCompact are left out of the call.
 */
package com.bradara.feature.eidos.article

class GenericArticleItemThreeFlags(private val navigationListener: ArticleNavigationListener, private val viewModel: ArticleDetailScreenViewModel, private val index: kotlin.Int) {
    @androidx.compose.runtime.Composable
    operator fun invoke(item: com.bradara.feature.eidos.ui.data.ArticleItem, showHeader: kotlin.Boolean, showFooter: kotlin.Boolean, isEditable: kotlin.Boolean) = GenericArticleItem(navigationListener, viewModel, index, item, showHeader, showFooter, isEditable)
}
