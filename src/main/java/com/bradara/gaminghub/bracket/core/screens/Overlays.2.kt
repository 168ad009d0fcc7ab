package com.bradara.gaminghub.bracket.core.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

val LocalOverlayDispatcher = compositionLocalOf<OverlayDispatcher> {
    // Falls back to the interface's default show/hide implementations
    object : OverlayDispatcher {}
}

@Composable
fun OverlayWrapper(content: @Composable (Modifier) -> Unit) {
  // Only one overlay is held at a time; a second show replaces the first rather than stacking.
  var currentOverlay: PendingOverlay? by remember { mutableStateOf(null) }
  val showOverlay = { overlay: Overlays, data: Any? ->
    currentOverlay = PendingOverlay(overlay, data)
  }
  val hideOverlay = {
    currentOverlay = null
  }
  CompositionLocalProvider(
    LocalOverlayDispatcher provides object: OverlayDispatcher {
      override fun show(overlay: Overlays, data: Any?) {
        showOverlay(overlay, data)
      }

      override fun hide() {
        hideOverlay()
      }
    }
  ) {
    Box {
      // No overlay, or a false blurContent, leaves the content unblurred.
      val shouldBlurContent = currentOverlay?.overlay?.blurContent == true
      content(if (shouldBlurContent) Modifier.blur(8.dp) else Modifier)
      // Drawn after content in the same Box, so the overlay sits on top of it.
      currentOverlay?.let {
        it.overlay.Open(it.data, { hideOverlay() })
      }
    }
  }
}
