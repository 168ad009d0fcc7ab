package com.bradara.gaminghub.bracket.core.screens

import androidx.compose.animation.AnimatedVisibility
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

sealed class Overlays(val blurContent: Boolean = false) {

    @Composable
    fun Open(data: Any? = null, close: () -> Unit) {
        var isVisible by remember { mutableStateOf(false) }

        // Starting hidden and turning visible after the first composition makes AnimatedVisibility
        // play fadeIn; starting at true would show the overlay without the enter animation.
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
                // This when covers every sealed subclass, so each new overlay object needs its own
                // branch here or the build fails.
                when (this@Overlays) {
                    is OnBoardingOverlay -> com.bradara.gaminghub.bracket.core.screens.overlays.OnBoardingOverlay(
                        this, data, close
                    )

                    is OnBoardingSwiping -> com.bradara.gaminghub.bracket.core.screens.overlays.OnBoardingSwiping(
                        this,
                        close
                    )
                }
            }
        }
    }

    data object OnBoardingOverlay : Overlays()
    /**
     * Only this overlay sets blurContent to true.
     */
    data object OnBoardingSwiping : Overlays(true)
}
