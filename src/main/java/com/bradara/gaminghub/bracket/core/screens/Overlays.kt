/*
 * Shows full-screen modal overlays above a screen's Compose content. OverlayWrapper keeps the
 * pending overlay and a visibility flag in remembered state, and exposes show and hide to
 * descendants through LocalOverlayDispatcher. Any descendant can open an overlay and pass it
 * optional data. Each Overlays variant draws its content inside a fading box that swallows taps,
 * and a variant with blurContent also blurs the wrapped content while it is visible. Hiding only
 * clears the flag, so the last overlay stays composed while it fades out.
 */
package com.bradara.gaminghub.bracket.core.screens

import com.bradara.gaminghub.bracket.core.screens.overlays.OnBoardingOverlay as OnBoardingOverlayContent
import com.bradara.gaminghub.bracket.core.screens.overlays.OnBoardingSwiping as OnBoardingSwipingContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

sealed class Overlays(val blurContent: Boolean = false) {

    @Composable
    fun Open(data: Any? = null, close: () -> Unit) {
        // The flag starts false and flips to true after the first composition, so
        // AnimatedVisibility sees a change and fades in; starting it at true would show the
        // overlay with no fade.
        var isVisible by remember { mutableStateOf(false) }

        LaunchedEffect(Unit) {
            isVisible = true
        }

        AnimatedVisibility(
            visible = isVisible,
            enter = fadeIn(),
            exit = fadeOut(),
            label = "overlayAnimation"
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    // Consumes taps so they don't reach the content underneath
                    .pointerInput(Unit) { detectTapGestures {} },
            ) {
                // The when is exhaustive over the sealed class, so each new variant needs a branch
                // here.
                when (this@Overlays) {
                    is OnBoardingOverlay -> OnBoardingOverlayContent(
                        data, close
                    )

                    is OnBoardingSwiping -> OnBoardingSwipingContent(
                        close
                    )
                }
            }
        }
    }

    data object OnBoardingOverlay : Overlays()
    data object OnBoardingSwiping : Overlays(true)
}

val LocalOverlayDispatcher = compositionLocalOf<OverlayDispatcher> {
    // Falls back to the interface's default show/hide implementations
    object : OverlayDispatcher {}
}

@Composable
fun OverlayWrapper(content: @Composable (Modifier) -> Unit) {
  // This is never reset to null on hide, so the exit fade can still draw it; the next show
  // replaces it.
  var currentOverlay: PendingOverlay? by remember { mutableStateOf(null) }
  var overlayVisible by remember { mutableStateOf(false) }
  val showOverlay = { overlay: Overlays, data: Any? ->
    currentOverlay = PendingOverlay(overlay, data)
    overlayVisible = true
  }
  val hideOverlay = {
    overlayVisible = false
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
      // For example, OnBoardingSwiping (blurContent true) blurs the content by 8.dp while it is
      // shown, but OnBoardingOverlay leaves the content unblurred.
      val shouldBlurContent = overlayVisible && currentOverlay?.overlay?.blurContent == true
      content(if (shouldBlurContent) Modifier.blur(8.dp) else Modifier)
      currentOverlay?.let {
        // Enter is None because Open runs its own fade-in. Open's flag never goes back to false,
        // so this exit fade is what animates closing.
        AnimatedVisibility(
          visible = overlayVisible,
          enter = EnterTransition.None,
          exit = fadeOut()
        ) {
          it.overlay.Open(it.data, { hideOverlay() })
        }
      }
    }
  }
}
