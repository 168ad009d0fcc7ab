/*
 * Shows gallery images full screen in a horizontal pager that opens at data.startIndex. A tap on
 * the pager toggles a fading toolbar whose close button calls data.onBackPressed. A collector
 * watches the pager's current page and compares it with the last page it reported, calling
 * onPageSwiped for a higher page and onPrevPageSwiped for a lower one.
 */
package com.bradara.feature.eidos.gallery.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.rememberImagePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.bradara.android.core.component.ui.compose.toolbar.UefaToolbar
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun GalleryDetailScreen(
    modifier: Modifier,
    data: GalleryDetailScreenData,
) {
    val pagerState = rememberPagerState(
        initialPage = data.startIndex,
    )

    // Starts hidden; the pager's tap handler flips it and Toolbar reads it to fade in or out.
    val toolbarVisible = remember { mutableStateOf(false) }
    // Paired with indication = null so taps toggle the toolbar without a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    var isInTransition = false
    // Baseline for swipe direction, so the first emission, which equals startIndex, triggers no
    // callback.
    var previousPage = data.startIndex

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background),
    ) {
        HorizontalPager(
            count = data.galleryItems.size,
            state = pagerState,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                toolbarVisible.value = !toolbarVisible.value
            },
        ) { page ->
            Image(data.galleryItems[page].url)
        }
        // Drawn after the pager inside the Box, so it sits on top of the image.
        Toolbar(toolbarVisible, data.onBackPressed)
    }

    // Runs once on entry and skips an empty gallery, where there is no page to scroll to.
    LaunchedEffect(key1 = Unit) {
        if (pagerState.pageCount != 0) {
            pagerState.animateScrollToPage(data.startIndex)
        }
    }

    LaunchedEffect(pagerState) {
        // Emits whenever currentPage changes; collectLatest cancels unfinished handling of an
        // older page.
        snapshotFlow { pagerState.currentPage }
            .collectLatest {
                if (!isInTransition) {
                    // With previousPage 2, page 3 calls onPageSwiped, page 1 calls
                    // onPrevPageSwiped, and page 2 returns with no callback.
                    val isResume: Boolean = if (it > previousPage) {
                        true
                    } else if (it < previousPage) {
                        false
                    } else {
                        return@collectLatest
                    }
                    // Emissions that arrive while this is true are skipped and leave previousPage
                    // unchanged.
                    isInTransition = true
                    // A higher page than the last reported one is a swipe to the next photo.
                    if (isResume) data.onPageSwiped() else data.onPrevPageSwiped()
                    // Updated after the callback, so the next page is compared with this one.
                    previousPage = it
                    isInTransition = false
                }
            }
    }
}

@Composable
internal fun Toolbar(
    state: MutableState<Boolean>,
    onClose: () -> Unit,
) {
    AnimatedVisibility(
        visible = state.value,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        UefaToolbar(
            navigationIcon = {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            },
            onBackClick = onClose,
        )
    }
}

@Composable
private fun Image(
    imageUrl: String,
) {
    // Coil loads the URL into a painter, and the image fills the page.
    Image(
        painter = rememberImagePainter(imageUrl),
        contentDescription = "",
        modifier = Modifier.fillMaxSize(),
    )
}
