/*
 * Shows a full-screen horizontal pager of gallery photos with a toolbar that fades in and out when
 * the pager is tapped, and reports swipes back through the data's tracking callbacks. One effect
 * moves the pager to the selected photo once. A second effect watches the current page and
 * compares it with the last page seen to pick the previous or next callback. The toolbar
 * visibility is one remembered state shared by the pager's click handler and the toolbar.
 */
package com.bradara.android.core.component.ui.compose.gallery.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.google.accompanist.coil.rememberCoilPainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.bradara.android.core.component.ui.compose.toolbar.Toolbar as ToolbarComponent
import com.bradara.android.core.theme.compose.UefaTheme
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalPagerApi::class)
@Composable
fun GalleryDetailScreen(
    modifier: Modifier,
    data: GalleryDetailScreenData
) {
    val pagerState = rememberPagerState()

    val isToolbarVisible = remember { mutableStateOf(false) }
    // These are plain locals, not remembered state; the collector below reads and writes the
    // copies captured when its effect first launched.
    var isFirstSwipeCallSkipped = false
    var lastViewedPage = data.selectedIndex

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background)
    ) {
        // The tap handler has no indication, so tapping a photo only flips the toolbar visibility,
        // with no ripple.
        HorizontalPager(
            count = data.listPhotos.size,
            state = pagerState,
            modifier = modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { isToolbarVisible.toggle() },
            verticalAlignment = Alignment.CenterVertically
        ) { page ->
            Image(data.listPhotos[page].url)
        }
        Toolbar(isToolbarVisible, data.backButtonClick)
    }

    LaunchedEffect(Unit) {
        // Runs once because the key is Unit; the pager otherwise starts on its first page.
        pagerState.scrollToPage(data.selectedIndex)
    }

    LaunchedEffect(pagerState) {
        // Emits the current page at once and again after each change; collectLatest drops
        // unfinished handling of an older page.
        snapshotFlow { pagerState.currentPage }
            .collectLatest { currentPage ->
                // The first emission is the initial page, not a user swipe
                if (!isFirstSwipeCallSkipped) {
                    isFirstSwipeCallSkipped = true
                } else {
                    // With lastViewedPage 2, page 3 tracks next and page 1 tracks previous; the
                    // same page tracks nothing.
                    when {
                        currentPage < lastViewedPage -> {
                            data.trackSwipePrevious()
                        }
                        currentPage > lastViewedPage -> {
                            data.trackSwipeNext()
                        }
                    }
                }

                // Updated even on the skipped first emission, so the next comparison starts from
                // the page actually shown.
                lastViewedPage = currentPage
            }
    }
}

@Composable
private fun Image(url: String) {
    // Fills a 16:9 box by cropping, with an empty content description.
    Image(
        painter = rememberCoilPainter(url),
        "", modifier = Modifier.aspectRatio(16f / 9),
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun Toolbar(
    isToolbarVisible: MutableState<Boolean>,
    onBackButtonPressed: () -> Unit
) {
    AnimatedVisibility(
        visible = isToolbarVisible.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        ToolbarComponent(
            elevation = 0.dp,
            onNavigationClick = onBackButtonPressed
        )
    }
}

/**
 * Used by the pager's tap handler to flip the toolbar between shown and hidden.
 */
private fun MutableState<Boolean>.toggle() {
    value = !value
}
