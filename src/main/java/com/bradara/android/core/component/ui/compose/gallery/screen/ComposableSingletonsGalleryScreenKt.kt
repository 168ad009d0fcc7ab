package com.bradara.android.core.component.ui.compose.gallery.screen

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.toolbar.BackArrowComponent

/**
 * A single shared lambda instance, created once and reused by every caller.
 */
internal object ComposableSingletonsGalleryScreenKt {
    // Toolbar navigation icon of the gallery screen
    val lambda_1: @Composable () -> Unit = { BackArrowComponent() }
}
