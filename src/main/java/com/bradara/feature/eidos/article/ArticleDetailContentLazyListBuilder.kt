/*
 * Adds an article's entries to a LazyColumn when the LazyListScope is passed to it as a function.
 * It emits, in fixed order: an optional header, one entry per content block, a sticky anchor chip
 * bar if there are anchors, one entry per article item and then the footer, so this order sets
 * each entry's index in the list. Anchor clicks go to the view model, and the chip bar reads the
 * shared anchor index state.
 */
package com.bradara.feature.eidos.article

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.eidos.ui.components.ArticleAnchorChipsComponent
import com.bradara.feature.eidos.ui.components.ArticleHeaderComponent
import com.bradara.feature.eidos.ui.data.ArticleAnchor
import com.bradara.feature.eidos.ui.data.ArticleItem
import com.bradara.feature.eidos.ui.data.HeaderItem
import com.bradara.feature.eidos.ui.data.HeaderMediaContentItem

/**
 * Builder for integrating generic article content model into LazyColumn
 */
internal class ArticleDetailContentLazyListBuilder(
    private val params: ArticleDetailParams,
    private val headerItem: HeaderItem?,
    private val contentBlocks: List<@Composable () -> Unit>,
    private val anchors : List<ArticleAnchor>,
    private val items : List<ArticleItem>,
    private val listState: LazyListState,
    private val selectedAnchorState : MutableState<Int>,
    private val viewModel : ArticleDetailScreenViewModel,
    private val anchorIndexState : State<Int>,
    private val navigationListener : ArticleNavigationListener,
    private val layoutFlags : Int,
    private val footerContent: @Composable () -> Unit
) : (LazyListScope) -> Unit {
  /**
   * The opt-in is required because stickyHeader is an experimental foundation API.
   */
  @OptIn(ExperimentalFoundationApi::class)
  override fun invoke(scope: LazyListScope) {

    // Add item for header if present
    if (params.showHeader) {
      // The header appears only when showHeader is true and headerItem is non-null;
      // hideDescription receives params.hideDate.
      headerItem?.let { header ->
        scope.item {
          ArticleHeaderComponent(
            item = header,
            hideTitle = params.hideTitle,
            hideDescription = params.hideDate
          )
        }
      }
    }

    for (contentBlock in contentBlocks) {
      scope.item {
        contentBlock.invoke()
       }
    }

    if (anchors.isNotEmpty()
    ) {
      // The bar is placed after the content blocks, so it pins to the top once scrolling passes
      // them.
      scope.stickyHeader {

         ArticleAnchorChipsComponent(
           chipsListState = listState,
           anchorChipsItemHeightState = selectedAnchorState,
           articleAnchors = anchors,
           selectedAnchorIndex = anchorIndexState.value,
           onAnchorClick = viewModel::onClickAnchor
         )

      }
    }

    // showHeader is always false here. isLast is true only for the final entry. An empty list emits
    // nothing.
    scope.itemsIndexed(items) { index, item ->
      val isLast = index == items.lastIndex

      // A HeaderMediaContentItem is dropped only when showHeader is false, but its slot still
      // exists and composes nothing.
      if (!(!params.showHeader && item is HeaderMediaContentItem)) {
        // layoutFlags, hideTitle and hideDate are passed unchanged to every item.
        GenericArticleItem(
          listener = navigationListener,
          viewModel = viewModel,
          index = layoutFlags,
          item = item,
          showHeader = false,
          showFooter = isLast,
          isHighlighted = params.hideTitle,
          isCompact = params.hideDate
        )
      }
    }
    // The footer is always the final entry, and it is emitted even when items is empty.
    scope.item {
      footerContent()
    }
  }
}
