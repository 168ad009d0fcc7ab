/*
 * Dims the whole Box with half-transparent black except for a rounded cut-out over the target
 * element. Below that element it shows a 240 dp card with a message and a close button, topped by
 * a small upward triangle. The element's root position places both the cut-out and the vertical
 * offset of the card and triangle. The close callback runs only when the button text is tapped.
 */
package com.bradara.gaminghub.bracket.core.screens.overlays

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.ui.clickableThemed
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun BoxScope.OnBoardingOverlay(
    data: Any? = null,
    close: () -> Unit
) {
    // Smart-casts the untyped argument; null or any other type throws ClassCastException, so
    // callers must pass OnBoardingOverlayData.
    data as OnBoardingOverlayData
    // Position and size are pixels relative to the root layout.
    val position = data.layoutCoordinates.positionInRoot()
    val size = data.layoutCoordinates.size.toSize()
    val density = LocalDensity.current
    Canvas(modifier = Modifier.fillMaxSize()) {
        val clipPath = Path()
        // The cut-out matches the element's bounds exactly, with 2 dp rounded corners.
        clipPath.addRoundRect(
            RoundRect(
                Rect(position, size),
                cornerRadius = CornerRadius(with(density) { 2.dp.toPx() })
            )
        )
        // Dim everything except the highlighted element
        clipPath(clipPath, clipOp = ClipOp.Difference) {
            // Alpha 0.5, so the page stays visible behind the dim.
            drawRect(brush = SolidColor(Color.Black.copy(.5f)))
        }
    }
    // The card is centered horizontally, not on the element, and its top sits dialogOffset dp
    // below the element's top edge: an element at 300 px at density 2 with dialogOffset 60 gives
    // 150 + 60 = 210 dp.
    Column(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .offset(y = with(density) { position.y.toDp() } + data.dialogOffset.dp)
            .width(240.dp)
            .shadow(
                elevation = Theme.shadows.elevation03,
                shape = Theme.shapes.s
            )
            .background(
                color = Theme.colors.elevation.elevation02,
                shape = Theme.shapes.s
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(id = data.text),
            style = Theme.typography.SR,
        )
        // Only this text is clickable; tapping it calls close.
        Text(
            modifier = Modifier.clickableThemed(false) { close() },
            text = stringResource(id = R.string.gh_bracket_onboarding_button),
            style = Theme.typography.SR.copy(
                color = Theme.colors.base.primary
            )
        )
    }
    // The arrow starts 6 dp above the card and is 7 dp tall, so it overlaps the card by 1 dp;
    // clipping before the shadow keeps the shadow inside the 16 by 7 dp box.
    Box(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .offset(y = with(density) { position.y.toDp() } + (data.dialogOffset - 6).dp)
            .size(16.dp, 7.dp)
            .clip(RectangleShape)
            .shadow(
                elevation = Theme.shadows.elevation03,
                shape = triangleShape
            )
            .background(
                color = Theme.colors.elevation.elevation02,
                shape = triangleShape
            )
    )
}

/**
 * The apex is at top center and the base is along the bottom, so the triangle points up at the
 * element.
 */
private val triangleShape = GenericShape { size, _ ->
    moveTo(size.width / 2f, 0f)
    lineTo(size.width, size.height)
    lineTo(0f, size.height)
}
