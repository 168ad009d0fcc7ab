/*
 * Shows a web page inside a home-feed card, in a Box with the wide-screen aspect ratio, the
 * theme's card background and a rounded-corner clip. The web view loads the model's URL, and pages
 * opened from inside it are handed to the caller through handleLink.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.feature.common.components.WebViewComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.homefeed.ui.models.WebViewCardUiModel

@Composable
fun WebViewCardComponent(
    modifier: Modifier = Modifier,
    model: WebViewCardUiModel,
    handleLink: (String) -> Unit
) {
    // The height comes from the width through the aspect ratio, so the web view gets a fixed-shape
    // area whatever the page's own size.
    Box(
        modifier = modifier
            .withAspectRatio(AspectRatio.WIDE_SCREEN)
            .background(UefaTheme.colors.background.card)
            .clip(shape = RoundedCornerShape(UefaTheme.sizes.cornerRadius.card))
    ) {
        // Each page the web view starts loading (a link tap inside the page) goes to handleLink.
        WebViewComponent(url = model.url, onPageChange = handleLink)
    }
}
