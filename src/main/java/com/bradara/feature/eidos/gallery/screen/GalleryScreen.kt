/*
 * Shows a scrollable photo gallery: a toolbar titled with the photo count, an optional pinned
 * sponsor header, then one cropped image per entry with an optional caption under it. A tap on a
 * photo reports that photo's position in data.content through data.onPhotoClick. Whenever
 * data.selectedIndex changes, the list jumps to that index.
 */
package com.bradara.feature.eidos.gallery.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponent
import com.bradara.android.core.component.ui.compose.toolbar.AppToolbar
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * The opt-in is required because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GalleryScreen(modifier: Modifier, data: GalleryScreenData) {
    // The list state is created outside the Column so that the LaunchedEffect below can scroll the
    // same list the LazyColumn shows.
    val listState = rememberLazyListState()
    Column {
        Toolbar(
            title = stringResource(R.string.core_gallery_title, data.content.size),
            onBack = data.onBackButtonPressed
        )
        LazyColumn(
            modifier = modifier,
            state = listState
        ) {
            // The header is added only when a sponsor is present, and stickyHeader keeps it pinned
            // at the top while the photos scroll beneath it.
            data.sponsor?.let { sponsorData ->
                stickyHeader(key = sponsorData?.title) {
                    SponsorBarComponent(sponsorData)
                }
            }
            // The index is the item's position in data.content, so the first photo reports 0 even
            // when a sponsor header sits above it.
            itemsIndexed(data.content) { index, item ->
                PhotoWithText(
                    modifier = modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = UefaTheme.sizes.spacing.vertical)
                        .clickable(onClick = { data.onPhotoClick(index) }),
                    url = item.url,
                    subtitle = item.text
                )
            }
        }
    }
    // The effect is keyed on selectedIndex, so it runs on first composition and again only when
    // that value changes. It then jumps to the item without animation and with zero pixel offset.
    LaunchedEffect(data.selectedIndex) { listState.scrollToItem(data.selectedIndex, 0) }
}

@Composable
fun PhotoWithText(modifier: Modifier, url: String, subtitle: String?) {
    Column(modifier = modifier) {
        // The URL is loaded asynchronously. Crop fills the fixed wide-screen frame and trims any
        // overflow, so every photo takes the same height.
        Image(
            painter = rememberAsyncImagePainter(model = url),
            contentDescription = "",
            modifier = Modifier.withAspectRatio(aspectRatio = AspectRatio.WIDE_SCREEN),
            contentScale = ContentScale.Crop
        )
        // Null or empty captions are skipped entirely, so they leave no padded blank gap under the
        // image.
        if (!subtitle.isNullOrEmpty()) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = UefaTheme.sizes.spacing.horizontal, vertical = UefaTheme.sizes.spacing.vertical),
                color = UefaTheme.colors.text.primary,
                style = UefaTheme.typography.caption
            )
        }
    }
}

@Composable
private fun Toolbar(
    title: String,
    onBack: () -> Unit
) {
    // The back arrow is passed as the navigation icon, and the caller's onBack callback is
    // forwarded unchanged.
    AppToolbar(
        title = title,
        navigationIcon = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) },
        onBack = onBack,
    )
}
