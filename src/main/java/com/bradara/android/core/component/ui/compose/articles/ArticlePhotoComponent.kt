/*
 * Renders an article photo by handing its arguments to PhotoWithFooterComponent, with footer as
 * the title and source as the subtitle.
 */
package com.bradara.android.core.component.ui.compose.articles

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio

@Composable
fun ArticlePhotoComponent(
    modifier: Modifier = Modifier,
    url: String,
    footer: String,
    source: String,
    enabled: Boolean = false
) {
    // The wide-screen ratio is chained after the caller's modifier, and enabled, false by default,
    // drives the highlighting.
    PhotoWithFooterComponent(
        highlighted = enabled,
        mainImage = url,
        title = footer,
        subtitle = source,
        modifier = modifier.withAspectRatio(AspectRatio.WIDE_SCREEN)
    )
}
