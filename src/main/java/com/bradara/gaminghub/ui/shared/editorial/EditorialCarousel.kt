/*
 * Renders a rounded, elevated card holding a header row and a horizontally scrolling strip of
 * article cards backed by a view model. The whole tree is wrapped in the given theme, so every
 * ProvidedTheme lookup below reads from it. A load for the tag is started on first composition.
 * While the view model reports loading, a fixed-height spinner takes the place of the strip.
 * Afterwards, up to items entries of its data are shown, each opening its article by id, while the
 * header link calls openArticles.
 */
package com.bradara.gaminghub.ui.shared.editorial

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner

import com.bradara.feature.core.network.misc.Environment
import com.bradara.gaminghub.ui.shared.components.AutoSizableText
import com.bradara.gaminghub.ui.shared.components.RemoteImage
import com.bradara.gaminghub.ui.shared.editorial.components.ViewModelProvider
import com.bradara.gaminghub.ui.shared.editorial.components.getTitleText
import com.bradara.gaminghub.ui.shared.theme.core.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme as ProvidedTheme
import com.bradara.gaminghub.ui.shared.theme.core.provider.ThemeProvider
import com.bradara.gaminghub.ui.shared.theme.ucl.getTheme

/**
 * Displays a carousel of recent editorials (5 articles by default).
 *
 * @param openArticle [Function] to open a particular article based on id
 * @param openArticles [Function] to open all articles
 * @param items number of articles to display
 * @param modifier [Modifier]
 * @param tag tag to filter articles by
 * @param title title for the carousel
 * @param theme [Theme]
 * @param viewModelStoreOwner [ViewModelStoreOwner]
 */
@Composable
fun EditorialCarousel(
    modifier: Modifier = Modifier,
    tag: String? = null,
    viewModelStoreOwner: ViewModelStoreOwner? = null,
    items: Int = 5,
    title: String? = null,
    theme: Theme = getTheme(),
    openArticles: () -> Unit,
    openArticle: (String) -> Unit
) = ThemeProvider(theme) {
    // The optional owner is passed straight through, and the lambda's vm supplies load, isLoading
    // and data for everything inside.
    ViewModelProvider(viewModelStoreOwner) { vm ->
        LaunchedEffect(Unit) {
            // Keyed on Unit, this runs once when the carousel enters composition, so a later
            // change to tag on recomposition does not trigger another load.
            vm.load(tag)
        }
        Column(
            modifier.run {
                // The caller's modifier is applied first, then clip before background, so the
                // elevation colour is painted only inside the rounded shape l.
                clip(ProvidedTheme.shapes.l)
                    .background(ProvidedTheme.colors.elevation.elevation01)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header's start and end padding of 20dp matches the strip below, so the title
            // lines up with the first card.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp)
            ) {
                // With weight(1f), the title takes whatever width the link leaves. A null title
                // falls back to the string resource.
                AutoSizableText(
                    text = title
                        ?: stringResource(R.string.gh_core_ui_shared_editorial_title),
                    style = ProvidedTheme.typography.LM,
                    tryFitSingleLine = true,
                    modifier = Modifier.weight(1f)
                )
                // clickable comes before padding, so the 6dp vertical padding is part of the touch
                // area for opening all articles.
                Text(
                    text = stringResource(R.string.gh_core_ui_shared_editorial_all_articles),
                    style = ProvidedTheme.typography.SM.copy(color = ProvidedTheme.colors.primitive.blue30),
                    modifier = Modifier
                        .clickable(onClick = openArticles)
                        .padding(vertical = 6.dp)
                )
            }
            // This branch decides between the spinner and the cards; nothing from data is shown
            // while isLoading is true.
            if (vm.isLoading) {
                // The placeholder fills the width at a fixed 213dp height, with the spinner
                // centred in it.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(213.dp)
                ) { CircularProgressIndicator(color = ProvidedTheme.colors.primitive.blue30) }
            } else {
                // horizontalScroll comes before padding, so the padding belongs to the scrolled
                // content: the cards start 20dp in but can scroll up to the card's edges.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .horizontalScroll(rememberScrollState())
                        .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
                ) {
                    // take(items) shows at most items entries, fewer if data is shorter. An items
                    // value of 0 gives an empty strip, and a negative value makes take throw
                    // IllegalArgumentException.
                    vm.data.take(items).forEach { data ->
                        Column(
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .width(224.dp)
                                .clip(ProvidedTheme.shapes.m)
                                .clickable(
                                    onClick = { openArticle(data.id) }
                                )
                        ) {
                            // The photo URL is always built for Environment.PROD. The image fills
                            // the 224dp card width at 126dp height and is cropped to fit.
                            RemoteImage(
                                url = data.getPhotoUrl(Environment.PROD),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(126.dp)
                                    .clip(ProvidedTheme.shapes.m),
                                contentScale = ContentScale.Crop
                            )
                            // The title comes from the getTitleText extension in the editorial
                            // components and spans the card width above 4dp of bottom padding.
                            Text(
                                text = data.getTitleText(),
                                style = ProvidedTheme.typography.SM,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 4.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
