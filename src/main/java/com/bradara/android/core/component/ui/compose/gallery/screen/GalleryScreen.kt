/*
 * Shows a gallery as a toolbar over a vertical, lazily built list of photos, each with optional
 * caption text, all taken from one GalleryScreenData. GalleryScreen reads the content list for the
 * title count and the list items, sends taps back through data.onPhotoClick with the item's index,
 * and scrolls to data.selectedIndex whenever that value changes. PhotoWithText draws one entry and
 * the private Toolbar wraps the shared toolbar component.
 */
package com.bradara.android.core.component.ui.compose.gallery.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import com.google.accompanist.coil.rememberCoilPainter
import com.bradara.android.core.component.ui.compose.R
import com.bradara.android.core.component.ui.compose.articles.smSpacing
import com.bradara.android.core.component.ui.compose.audio.text01Color
import com.bradara.android.core.component.ui.compose.audio.xsSpacing
import com.bradara.android.core.component.ui.compose.toolbar.Toolbar as ToolbarComponent
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
public fun GalleryScreen(
    modifier: Modifier,
    data: GalleryScreenData
) {

    // Remembered so the scroll position survives recomposition and can be driven by the effect
    // below.
    val state = rememberLazyListState()
    // The item count is the format argument, so 12 photos yields the title string formatted with
    // 12.
    val title = stringResource(id = R.string.core_gallery_title, data.content.size)

    Column(
        verticalArrangement = Arrangement.Top
    ) {

        Toolbar(title = title, onBackButtonPressed = data.onBackButtonPressed)

        LazyColumn(modifier = modifier, state = state) {
            // The position is the index into data.content, and the same index goes to
            // onPhotoClick, so the callback can look up the tapped element.
            items(count = data.content.size) { position ->

                data.content[position].let { element ->

                    PhotoWithText(
                        modifier = modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = UefaTheme.xsSpacing)
                            .clickable { data.onPhotoClick(position) },
                        url = element.url,
                        text = element.text
                    )
                }
            }
        }
    }

    // Runs on first composition and again whenever selectedIndex changes, cancelling any scroll
    // still running, so the list animates to the chosen photo.
    LaunchedEffect(data.selectedIndex) {
        state.animateScrollToItem(data.selectedIndex)
    }
}

@Composable
public fun PhotoWithText(
    modifier: Modifier,
    url: String,
    text: String?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Height follows the available width at 16:9 (320 wide gives 180 high), and Crop fills
        // that box, cutting off whatever overflows.
        Image(
            painter = rememberCoilPainter(request = url),
            contentDescription = "",
            modifier = Modifier.aspectRatio(16f / 9f),
            contentScale = ContentScale.Crop
        )
        // Null or empty text leaves just the image; the check also lets text be used as non-null
        // below.
        if (!text.isNullOrEmpty()) {
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        horizontal = UefaTheme.smSpacing,
                        vertical = UefaTheme.xsSpacing,
                    ),
                color = UefaTheme.text01Color,
                style = UefaTheme.typography.s_150_System
            )
        }
    }
}

/**
 * The shared toolbar is imported under an alias because this private function takes the name
 * Toolbar.
 */
@Composable
private fun Toolbar(
    title: String,
    onBackButtonPressed: () -> Unit
) {
    // The toolbar has no actions here; only its back arrow acts.
    ToolbarComponent(
        title = title,
        onNavigationClick = onBackButtonPressed
    )
}
