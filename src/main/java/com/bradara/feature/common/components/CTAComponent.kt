/*
 * Draws a tappable call-to-action: the text, optionally followed by a transparent gap and an arrow
 * icon, placed at the bottom start of a box. By default the box is full width and 40dp high. The
 * text colour also tints the arrow. The height parameter sets the width of the gap, not any
 * vertical size.
 */
package com.bradara.feature.common.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun CTAComponent(
    modifier: Modifier = Modifier.fillMaxWidth(1f).height(40.dp),
    textModifier: Modifier = Modifier,
    ctaText: String,
    color: Color = UefaTheme.colors.panColorText.cta,
    height: Dp = UefaTheme.sizes.spacing.small,
    onClick: () -> Unit,
    showDivider: Boolean = true
) {
    // The click handler sits on the outer Box, so the whole box area responds to taps. Passing a
    // modifier replaces the default full width and 40dp height rather than adding to them.
    Box(
        modifier = modifier
            .clickable {
                onClick()
            },
        propagateMinConstraints = true
    ) {
        // The Box passes its minimum size down, so the default full width and 40dp height size
        // the Row too.
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = ctaText,
                modifier = textModifier,
                color = color,
                style = UefaTheme.typography.uppercasePlex12,
            )
            // With showDivider false only the text is drawn, so this flag controls both the gap
            // and the arrow.
            if (showDivider) {
                // Transparent divider used as a horizontal gap before the arrow
                Divider(
                    modifier = Modifier.width(height),
                    color = Color.Transparent
                )
                // The padding leaves an inner area of 5dp by about 9.3dp (20 minus 7.5 twice, 20
                // minus 5.34 twice), close to the arrow's own size below.
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .padding(start = 7.50f.dp, top = 5.34f.dp, bottom = 5.34f.dp, end = 7.5f.dp)
                ) {
                    // A null contentDescription makes the arrow decorative for accessibility
                    // services, leaving the text to carry the meaning.
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(width = 5.49f.dp, height = 9.31f.dp),
                        colorFilter = ColorFilter.tint(color),
                    )
                }
            }
        }
    }
}
