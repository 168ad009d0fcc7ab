/*
 * Draws a screen header from three children placed by ConstraintLayout refs: a banner image pinned
 * to the top, a solid blue block below it, and a title near the bottom-left. The header's height
 * is the status-bar top inset plus 152dp. Children are drawn in the order they are declared, so
 * the title paints over the block and the banner.
 */
package com.bradara.android.core.component.ui.compose.yourteams

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun YourTeamsHeaderComponent(
    modifier: Modifier = Modifier,
    backgroundPainter: Painter,
    screenTitle: String,
) {
    // The height follows the device's status bar. For example, a 24dp status bar gives a 176dp
    // header, and the content below the inset gets the fixed 152dp.
    ConstraintLayout(
        modifier = modifier
            .windowInsetsTopHeight(WindowInsets.statusBars.add(WindowInsets(top = 152.dp))),
    ) {
        val (banner, bannerOverlay, title) = createRefs()

        // The banner is capped at 100dp tall and cropped to fill the full width. Its empty content
        // description leaves it without spoken text for accessibility.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 100.dp)
                .constrainAs(banner) {
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            painter = backgroundPainter,
            contentDescription = "",
            contentScale = ContentScale.Crop,
        )
        // Fills the space between the bottom of the banner and the bottom of the header
        Box(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentHeight()
                .constrainAs(bannerOverlay) {
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    // Linking the top to the banner's bottom means a shorter banner makes this
                    // block taller.
                    top.linkTo(banner.bottom)
                }
                .background(color = Color.Blue),
        )
        Text(
            modifier = Modifier
                .padding(start = UefaTheme.sizes.spacing.medium)
                .constrainAs(title) {
                    start.linkTo(parent.start)
                    // The title's baseline area sits 20dp above the header's bottom edge, which
                    // places it over the blue block rather than the banner.
                    bottom.linkTo(parent.bottom, margin = 20.dp)
                },
            text = screenTitle,
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.title,
        )
    }
}

@Preview
@Composable
fun YourTeamsHeaderComponentPreview() {
    // A cyan ColorPainter stands in for the banner so the preview needs no image resource.
    YourTeamsHeaderComponent(
        modifier = Modifier.fillMaxWidth(),
        backgroundPainter = ColorPainter(Color.Cyan),
        screenTitle = "Title",
    )
}
