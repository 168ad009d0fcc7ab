/*
 * Draws a tappable call-to-action line: a full-width, 40dp-high box that runs onClick, holding the
 * given text followed by a small arrow icon, with that row pinned to the box's bottom-start
 * corner. One theme colour drives both the text colour and the icon tint.
 */
package com.bradara.android.core.component.ui.compose.ctalink

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun CtaLinkComponent(
    modifier: Modifier = Modifier,
    ctaText: String,
    onClick: () -> Unit
) {
    // Read once and passed to both the Text and the ColorFilter below, so changing it here
    // recolours the text and the arrow together.
    val color = UefaTheme.colors.brand.onBrand

    // Because clickable sits on the outer box, a tap anywhere in the 40dp-high, full-width area
    // triggers onClick, not only a tap on the text or the arrow.
    Box(
        modifier = modifier
            .clickable(
                onClick = onClick
            )
            .fillMaxWidth()
            .height(40.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // The row is aligned inside the box
        Row(
            modifier = Modifier.align(alignment = Alignment.BottomStart),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = ctaText,
                modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally).wrapContentHeight(),
                color = color,
                style = UefaTheme.typography.label
            )

            // A null contentDescription leaves the arrow unannounced by accessibility services.
            // Padding comes before size, so the medium spacing sits outside the 12dp icon and
            // forms the gap after the text.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow),
                contentDescription = null,
                modifier = Modifier.padding(start = UefaTheme.sizes.spacing.medium).size(12.dp),
                colorFilter = ColorFilter.tint(color = color)
            )
        }
    }
}

@Composable
fun CtaLinkComponentPreview() {
    CtaLinkComponent(
        ctaText = "CTA display text",
        onClick = { }
    )
}
