/*
 * Wraps the shared remote image composable for the rail, passing url, scaling and modifier through
 * and tagging requests with the rail user-agent info.
 */
package com.bradara.gaminghub.ui.rail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bradara.gaminghub.ui.shared.components.RemoteImage as SharedRemoteImage

@Composable
fun RemoteImage(url: String?, contentScale: ContentScale = ContentScale.Fit, modifier: Modifier) {
    SharedRemoteImage(
        modifier = modifier,
        url = url,
        contentScale = contentScale,
        userAgentInfo = "gh_rail"
    )
}
