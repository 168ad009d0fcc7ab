/*
 * Renders an article detail screen. ArticlesScreen reads the view model's UI and theme flows,
 * hands the view model the navigation params and passes the successful state into Content. Content
 * stacks an optional toolbar and a sponsor bar above one LazyColumn. That list holds an optional
 * header, an optional horizontal row of anchor chips, the article items, extra sections and a
 * trailing content slot. Two effects keep the chips and the list in step: a chip change scrolls
 * the list, and list scrolling picks the chip, with syncedDestinationIndexState and
 * manualScrolling stopping each from re-triggering the other. GenericArticleItem maps each
 * ArticleItem subtype to its component, recursing for accordion and top-tip children.
 */
package com.bradara.feature.eidos.article

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.rememberViewInteropNestedScrollConnection
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.android.core.component.ui.compose.articles.ArticlePhotoComponent
import com.bradara.android.core.component.ui.compose.articles.InfographicComponent
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponent
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.toolbar.ToolbarComponent
import com.bradara.android.core.component.ui.compose.toolbar.ToolbarWithImage
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.eidos.ui.components.ArticleAccordionComponent
import com.bradara.feature.eidos.ui.components.ArticleCTAButtonComponent
import com.bradara.feature.eidos.ui.components.ArticleHeaderComponent
import com.bradara.feature.eidos.ui.components.ArticleHeaderMediaContentComponent
import com.bradara.feature.eidos.ui.components.ArticleParagraphComponent
import com.bradara.feature.eidos.ui.components.ArticleRelatedMatchComponent
import com.bradara.feature.eidos.ui.components.ArticleTableComponent
import com.bradara.feature.eidos.ui.components.ArticleTopTipComponent
import com.bradara.feature.eidos.ui.components.ArticleVideoPreviewComponent
import com.bradara.feature.eidos.ui.components.components.PlayerComparisonComponent
import com.bradara.feature.eidos.ui.components.photogallery.GalleryCompositionComponent
import com.bradara.feature.eidos.ui.components.photogallery.UiGalleryPhotoItem
import com.bradara.feature.eidos.ui.components.photogallery.UiGallerySponsorData
import com.bradara.feature.eidos.ui.components.poll.PollCardComponent
import com.bradara.feature.eidos.ui.data.AccordionItem
import com.bradara.feature.eidos.ui.data.AdItem
import com.bradara.feature.eidos.ui.data.ArticleItem
import com.bradara.feature.eidos.ui.data.CTAButtonItem
import com.bradara.feature.eidos.ui.data.GalleryItem
import com.bradara.feature.eidos.ui.data.HeaderItem
import com.bradara.feature.eidos.ui.data.HeaderMediaContentItem
import com.bradara.feature.eidos.ui.data.InfographicItem
import com.bradara.feature.eidos.ui.data.ParagraphItem
import com.bradara.feature.eidos.ui.data.PhotoPreviewItem
import com.bradara.feature.eidos.ui.data.PlayerComparisonItem
import com.bradara.feature.eidos.ui.data.PollItem
import com.bradara.feature.eidos.ui.data.RelatedMatchItem
import com.bradara.feature.eidos.ui.data.TableItem
import com.bradara.feature.eidos.ui.data.TopTipItem
import com.bradara.feature.eidos.ui.data.VideoPreviewItem
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import kotlinx.coroutines.launch

@Composable
fun ArticlesScreen(
    navigationListener: ArticleNavigationListener,
    viewModel: ArticleDetailScreenViewModel = hiltViewModel(),
    params: ArticleDetailParams,
    onBackPressed: () -> Unit,
    content: @Composable () -> Unit = {},
    sections: List<ArticleItem> = listOf(),
) {
    // The onBackPressed callback is handed to Content as onRetry and serves as its back action for
    // both toolbar variants.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // Any state other than Success yields null here, so Content gets a null header, empty lists, a
    // zero toolbar image and a zero article index; isLoading is true only for UIState.Loading.
    val state = (uiState as? UIState.Success)?.data
    val themeState = viewModel.themeState.collectAsStateWithLifecycle().value
    val context = LocalContext.current

    // Keyed on params, so the view model receives them on first composition and again whenever a
    // different params value arrives, not on every recomposition.
    LaunchedEffect(key1 = params) {
        viewModel.setParams(context, params)
    }

    ProvideUefaTheme(themeState) {
        // Both anchorChips and articleData are filtered to ArticleItem, so entries of other types
        // are dropped; pollBackgroundResId is passed as articleIndex and ends up as the imageRes
        // of every PollItem.
        Content(
            listener = navigationListener,
            item = state?.articleHeader,
            viewModel = viewModel,
            selectedIndex = state?.eidosArticleHeaderImageRes ?: 0,
            anchors = state?.anchorChips.orEmpty().filterIsInstance<ArticleItem>(),
            isLoading = uiState is UIState.Loading,
            items = state?.articleData.orEmpty().filterIsInstance<ArticleItem>(),
            sponsorBarData = state?.sponsorBarData,
            onRetry = onBackPressed,
            params = params,
            contentSlot = content,
            sections = sections,
            articleIndex = state?.pollBackgroundResId ?: 0,
        )
    }
}

@Composable
fun Content(
    listener: ArticleNavigationListener,
    item: HeaderItem?,
    viewModel: ArticleDetailScreenViewModel,
    selectedIndex: Int,
    anchors: List<ArticleItem>,
    isLoading: Boolean,
    items: List<ArticleItem>,
    sponsorBarData: SponsorBarComponentData?,
    onRetry: () -> Unit,
    params: ArticleDetailParams,
    contentSlot: @Composable () -> Unit,
    sections: List<ArticleItem> = emptyList(),
    articleIndex: Int,
) {
    // The nested scroll connection sits on the whole column, so the LazyColumn inside dispatches
    // its nested scroll deltas through it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(rememberViewInteropNestedScrollConnection())
            .background(UefaTheme.colors.background.primary)
    ) {
        if (params.hideToolbar.not()) {
            // Without a header item the share action is an empty lambda, so tapping does nothing;
            // with one, it calls contentTap with the header and the current context.
            val onShareClick: () -> Unit = if (item != null) {
                val context = LocalContext.current
                val shareArticle: () -> Unit = { viewModel.contentTap(item, context) }
                shareArticle
            } else {
                {}
            }
            // selectedIndex is the header image drawable of the toolbar; 0 gives the plain toolbar.
            val shareIcon: @Composable () -> Unit = if (params.showSharingIcon) {
                { Icon(imageVector = Icons.Default.Share, contentDescription = null) }
            } else {
                { }
            }
            // ToolbarWithImage receives the icon and the click handler separately, while
            // ToolbarComponent gets them wrapped into a single IconButton action.
            if (selectedIndex != 0) {
                ToolbarWithImage(
                    headerImage = selectedIndex,
                    onBackButtonPressed = onRetry,
                    shareIcon = shareIcon,
                    onShareButtonPressed = onShareClick
                )
            } else {
                ToolbarComponent(
                    action = { IconButton(onClick = onShareClick) { shareIcon() } },
                    onBackButtonPressed = onRetry
                )
            }
        }

        // The sponsor bar sits outside the LazyColumn, so it stays in place while the list
        // scrolls.
        sponsorBarData?.let {
            SponsorBarComponent(it)
        }

        val coroutineScope = rememberCoroutineScope()
        val lazyListState = rememberLazyListState()
        val chipState = rememberLazyListState()
        // number of list entries placed before the article items (header and chips row)
        val shift by remember(item, anchors.isEmpty()) {
            // Example: header shown and chips present give 1 + 1 = 2, so items[0] is list entry 2;
            // the value is recomputed only when item or the emptiness of anchors changes.
            val headerShift = if (params.showHeader && item != null) 1 else 0
            val chipsShift = if (anchors.isEmpty().not()) 1 else 0
            derivedStateOf { headerShift + chipsShift }
        }
        // The active chip is the first ParagraphItem in anchors with isAnchor set, or 0 when there
        // is none; it is recomputed when a new anchors list is passed in.
        val activeChipIndex by remember(anchors) {
            derivedStateOf {
                anchors.indexOfFirst { it is ParagraphItem && it.isAnchor }.coerceAtLeast(0)
            }
        }
        // Positions within anchors that hold a ParagraphItem, e.g. [ParagraphItem, HeaderItem,
        // ParagraphItem] gives [0, 2]; these are the only chips the list-follow effect can select
        // besides the fallback 0.
        val anchoredItemIndexes by remember(anchors) {
            derivedStateOf {
                anchors.mapIndexedNotNull { index, anchor -> index.takeIf { anchor is ParagraphItem } }
            }
        }
        // index to synchronize chip with attached list
        var syncedDestinationIndexState by remember { mutableStateOf(0) }
        // stops the synchronization from the list while a chip scroll is running
        var manualScrolling by remember { mutableStateOf(false) }

        // Entry order is header, chips row, items, sections, then contentSlot; shift must equal
        // the number of entries before items for the scroll targets to line up.
        LazyColumn(
            state = lazyListState
        ) {
            if (params.showHeader && item != null) {
                item {
                    GenericArticleItem(
                        listener = listener,
                        viewModel = viewModel,
                        index = articleIndex,
                        item = item,
                        showHeader = false,
                        showFooter = false
                    )
                }
            }
            if (anchors.isNotEmpty()) {
                item {
                    LazyRow(state = chipState) {
                        itemsIndexed(anchors) { chipIndex, anchor ->
                            Box(modifier = Modifier.clickable { viewModel.onActiveChipChanged(chipIndex) }) {
                                // Each chip renders its anchor in compact form with a footer,
                                // highlighted when it is the active chip; a tap reports the chip
                                // position to the view model instead of scrolling directly.
                                GenericArticleItem(
                                    listener = listener,
                                    viewModel = viewModel,
                                    index = articleIndex,
                                    item = anchor,
                                    showHeader = false,
                                    showFooter = true,
                                    isHighlighted = chipIndex == activeChipIndex,
                                    isCompact = true
                                )
                            }
                        }
                    }
                    // Lives inside the chips row item, so the row is scrolled to the synced chip
                    // only while that row is composed, and again each time
                    // syncedDestinationIndexState changes from either direction.
                    LaunchedEffect(syncedDestinationIndexState) {
                        chipState.animateScrollToItem(syncedDestinationIndexState)
                    }
                }
            }
            // Only the last article item gets showFooter; article items, sections, chips and the
            // header all receive the same articleIndex.
            itemsIndexed(items) { index, articleItem ->
                GenericArticleItem(
                    listener = listener,
                    viewModel = viewModel,
                    index = articleIndex,
                    item = articleItem,
                    showHeader = false,
                    showFooter = index == items.lastIndex
                )
            }
            items(sections) { section ->
                GenericArticleItem(
                    listener = listener,
                    viewModel = viewModel,
                    index = articleIndex,
                    item = section,
                    showHeader = false,
                    showFooter = false
                )
            }
            // The content slot is always the final entry, even when items and sections are empty.
            item {
                contentSlot()
            }
        }

        LaunchedEffect(activeChipIndex) {
            // a picked chip scrolls the list to its anchor, a chip moved by the list does not
            if (isLoading || anchors.isEmpty() || activeChipIndex == syncedDestinationIndexState) {
                return@LaunchedEffect
            }
            // Setting the synced index before scrolling keeps both effects on the same target, and
            // manualScrolling stops the follow effect from picking chips from the positions the
            // animation passes through.
            manualScrolling = true
            syncedDestinationIndexState = activeChipIndex
            // The scroll runs in the composition's scope, not this effect's, so it is not
            // cancelled when activeChipIndex changes and this effect restarts. Example: shift 2
            // and chip 3 scroll to list entry 5.
            coroutineScope.launch {
                lazyListState.animateScrollToItem(activeChipIndex + shift)
                manualScrolling = false
            }
        }

        // Reading layoutInfo during composition makes this recompose as the list scrolls; the
        // index-to-offset map changes whenever an entry enters, leaves or moves.
        val visibleItemOffsets = lazyListState.layoutInfo.visibleItemsInfo.associateBy({ it.index }, { it.offset })
        // Keyed by the hash of that map, so the effect relaunches on each scroll frame where the
        // visible entries or their offsets change.
        LaunchedEffect(visibleItemOffsets.hashCode()) {
            // follow the scrolled list with the chips
            if (manualScrolling || anchors.isEmpty()) {
                return@LaunchedEffect
            }
            // A negative value means the header or chips row is on top; no entry matches then,
            // which falls back to the first chip.
            val firstVisibleIndex = lazyListState.firstVisibleItemIndex - shift
            // Example: anchoredItemIndexes [0, 2], shift 2 and firstVisibleItemIndex 5 give
            // firstVisibleIndex 3, so the last entry not past it is 2 and chipIndex is
            // 2.
            val chipIndex = anchoredItemIndexes.lastOrNull { it <= firstVisibleIndex } ?: 0
            // Skips redundant calls; because syncedDestinationIndexState is set first, if
            // activeChipIndex later becomes this chip the chip-change effect finds it equal to the
            // synced index and does not scroll the list back.
            if (chipIndex != activeChipIndex) {
                syncedDestinationIndexState = chipIndex
                viewModel.onActiveChipChanged(chipIndex)
            }
        }
    }
}

/**
 * Dispatches on the runtime type of item, and types with no branch render nothing. index is only
 * forwarded to nested calls and used as the poll image resource; isEditable enables photo
 * previews, shows infographic footers and is passed on to accordion children.
 */
@Composable
fun GenericArticleItem(
    listener: ArticleNavigationListener,
    viewModel: ArticleDetailScreenViewModel,
    index: Int,
    item: ArticleItem,
    showHeader: Boolean,
    showFooter: Boolean,
    isEditable: Boolean = false,
    isHighlighted: Boolean = false,
    isCompact: Boolean = false,
) {
    // A bare Modifier that each branch extends; Modifier chains are immutable, so one branch's
    // padding never leaks into another.
    val modifier = Modifier
    val context = LocalContext.current

    when (item) {
        is HeaderItem -> {
            ArticleHeaderComponent(item, isHighlighted, isCompact)
        }

        is HeaderMediaContentItem -> {
            ArticleHeaderMediaContentComponent(
                item = item,
                onClickGallery = listener::onClickGallery,
                onClickVideo = listener::onClickVideo
            )
        }

        is PhotoPreviewItem -> {
            ArticlePhotoComponent(
                modifier = modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                url = item.content,
                footer = item.footer,
                source = item.source,
                enabled = isEditable
            )
        }


        is InfographicItem -> {
            val sizes = UefaTheme.sizes
            // Remembered per showHeader value; when true the infographic gets horizontal padding
            // and large rounded corners, otherwise the plain modifier is used.
            val highlightModifier = remember(showHeader) {
                if (showHeader) {
                    modifier.padding(horizontal = sizes.spacing.m).clip(
                        RoundedCornerShape(sizes.roundCorners.large),
                    )
                } else {
                    modifier
                }
            }
            // resize preview to support enlarged image visualization on fullscreen
            val height = item.height
            // height is copied to a local so the null check smart-casts it, while width is re-read
            // with !!. Example: width 300 and height 200 give a ratio of 1.5; if either is null
            // the wide-screen ratio is used.
            val aspectRatio = if (item.width != null && height != null) {
                modifier.fillMaxSize().aspectRatio(item.width!!.value / height.value)
            } else {
                modifier.fillMaxSize().withAspectRatio(AspectRatio.WIDE_SCREEN)
            }
            // highlightModifier comes first in the chain, so its padding and clip apply outside
            // fillMaxSize and the aspect ratio.
            InfographicComponent(
                modifier = highlightModifier.then(aspectRatio),
                url = item.content,
                credit = item.credits,
                label = item.caption,
                showFooter = isEditable
            )
        }

        is AdItem -> {
            AdBannerComponent(
                modifier = modifier
                    .padding(vertical = UefaTheme.sizes.spacing.m),
                adBannerModel = item.adViewModel,
            )
        }

        is CTAButtonItem -> {
            ArticleCTAButtonComponent(
                modifier = modifier.padding(
                    horizontal = UefaTheme.sizes.spacing.ml,
                    vertical = UefaTheme.sizes.spacing.m
                ),
                text = item.content,
                url = item.caption,
                onClickLink = listener::onClickLink
            )
        }

        is AccordionItem -> {
            // Accordion children are rendered by recursing into this function with the same
            // listener, view model, index and isEditable, always without header or footer.
            ArticleAccordionComponent(
                modifier = modifier.padding(start = UefaTheme.sizes.spacing.s, end = UefaTheme.sizes.spacing.s),
                item = item
            ) { accordionItem, _, _ ->
                GenericArticleItem(
                    listener = listener,
                    viewModel = viewModel,
                    index = index,
                    item = accordionItem,
                    showHeader = false,
                    showFooter = false,
                    isEditable = isEditable
                )
            }
        }

        is GalleryItem -> {
            // Only GalleryPhotoItem entries are kept and copied into UiGalleryPhotoItem, and a
            // null sponsorData stays null. onClick takes no photo argument, so the gallery always
            // opens at position 0 with the whole item.
            GalleryCompositionComponent(
                modifier = modifier.padding(bottom = UefaTheme.sizes.spacing.xs),
                data = item.data.filterIsInstance<GalleryPhotoItem>().map {
                    UiGalleryPhotoItem(
                        photoId = it.photoId,
                        url = it.url,
                        text = it.text
                    )
                },
                uiGallerySponsorData = item.sponsorData?.let {
                    UiGallerySponsorData(
                        code = it.code,
                        displayText = it.displayText,
                        logoUrl = it.logoUrl
                    )
                },
                onClick = {
                    listener.onClickGallery(context, 0, item)
                }
            )
        }

        is VideoPreviewItem -> {
            ArticleVideoPreviewComponent(videoItem = item, onClickVideo = listener::onClickVideo)
        }

        is RelatedMatchItem -> {
            // Related match taps go to the view model, not to the navigation listener.
            ArticleRelatedMatchComponent(item = item) { matchId ->
                viewModel.onRelatedMatchClick(matchId)
            }
        }

        is ParagraphItem -> {
            // Anchor paragraphs get extra top spacing; other paragraphs start flush with the
            // previous entry.
            ArticleParagraphComponent(
                modifier = modifier.padding(
                    start = UefaTheme.sizes.spacing.ml,
                    end = UefaTheme.sizes.spacing.ml,
                    top = if (item.isAnchor) UefaTheme.sizes.spacing.ml else 0.dp
                ),
                paragraphItem = item,
                onUrlClicked = listener::onClickLink
            )
        }

        is TopTipItem -> {
            // Top-tip children recurse like accordion children but use the default isEditable of
            // false.
            ArticleTopTipComponent(
                modifier.padding(bottom = UefaTheme.sizes.spacing.ml),
                item
            ) { tipItem ->
                GenericArticleItem(
                    listener = listener,
                    viewModel = viewModel,
                    index = index,
                    item = tipItem,
                    showHeader = false,
                    showFooter = false
                )
            }
        }

        is PlayerComparisonItem -> {
            PlayerComparisonComponent(
                model = item.playerStatisticComparisonModel,
                onPlayerClick = listener::onClickPlayer
            )
            // The trailing spacer is dropped only when showFooter is true, which for article items
            // means the last entry.
            if (showFooter.not()) {
                Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.l))
            }
        }

        is TableItem -> {
            ArticleTableComponent(
                htmlText = item.styledHtml
            )
        }

        is PollItem -> {
            Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                // index is passed as imageRes here; ArticlesScreen fills it from
                // pollBackgroundResId, with 0 when there is no successful state. Votes go straight
                // to the view model with the poll, node and answer ids.
                PollCardComponent(
                    modifier = modifier.fillMaxWidth().wrapContentHeight(),
                    imageRes = index,
                    data = item.pollDetail,
                    onVote = { pollId, nodeId, answerId ->
                        viewModel.onPollVote(pollId, nodeId, answerId)
                    }
                )
                Spacer(Modifier.height(UefaTheme.sizes.spacing.xs))
            }
        }

        else -> {}
    }
}
