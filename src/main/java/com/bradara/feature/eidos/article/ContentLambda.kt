/*
 * Stores every argument of the Content composable and, when invoked, calls Content with them
 * unchanged and in the same order. This lets one object stand in where a parameterless composable
 * is expected.
 */
package com.bradara.feature.eidos.article

/**
 * invoke passes these values by position, so their order must match Content's parameter list, with
 * flags last.
 */
class ContentLambda(private val navigationListener: ArticleNavigationListener, private val headerItem: com.bradara.feature.eidos.ui.data.HeaderItem?, private val viewModel: ArticleDetailScreenViewModel, private val selectedIndex: kotlin.Int, private val items: List<com.bradara.feature.eidos.ui.data.ArticleItem>, private val isLoading: kotlin.Boolean, private val sections: List<com.bradara.feature.eidos.ui.data.ArticleItem>, private val sponsorBarData: com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData?, private val onRetry: () -> kotlin.Unit, private val params: com.bradara.feature.core.navigation.ArticleDetailParams, private val contentSlot: @androidx.compose.runtime.Composable () -> kotlin.Unit, private val relatedItems: List<com.bradara.feature.eidos.ui.data.ArticleItem>, private val flags: kotlin.Int) {
    /**
     * Because of this annotation, invoke can only be called from a composable context.
     */
    @androidx.compose.runtime.Composable
    operator fun invoke() = Content(navigationListener, headerItem, viewModel, selectedIndex, items, isLoading, sections, sponsorBarData, onRetry, params, contentSlot, relatedItems, flags)
}
