/*
 * Embeds the view-based ProfileLinkToolbarActionView in Compose layouts.
 */
package com.bradara.ucl.ui.matchesScreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bradara.ucl.ui.view.ProfileLinkToolbarActionView

@Composable
fun ProfileLinkToolbarActionComponent(modifier: Modifier = Modifier) {
    // The factory creates the view once; the empty update block pushes no state on recomposition.
    AndroidView(
        modifier = modifier,
        factory = { ProfileLinkToolbarActionView(it) },
        update = { }
    )
}
