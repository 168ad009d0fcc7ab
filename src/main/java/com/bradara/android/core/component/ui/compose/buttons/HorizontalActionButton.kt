/*
 * Draws a flat button showing a drawable icon and then a text label, both white over a translucent
 * gray background. The caller supplies the label, the icon resource and the click handler, while
 * sizes, colors and typography all come from UefaTheme.
 */
package com.bradara.android.core.component.ui.compose.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun HorizontalActionButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit
) {
    // Elevation is zero, so the button casts no shadow. The background is gray80 at 20% alpha,
    // which lets the content behind the button show through.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(40.dp)
            .wrapContentWidth()
            .padding(horizontal = UefaTheme.sizes.spacing.size16),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(UefaTheme.sizes.buttons.cornerRadius),
        colors = ButtonDefaults.buttonColors(backgroundColor = UefaTheme.colors.palette.gray80.copy(alpha = 0.2f))
    ) {
        // Centers the icon and label as a group and aligns them on their vertical midline within
        // the 40 dp height.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is always drawn 24 dp square, whatever the drawable's own size.
            val buttonIconModifier = Modifier.size(UefaTheme.sizes.spacing.size24)
            // A null contentDescription leaves the label as the only text for accessibility
            // services. The tint repaints the drawable white, whatever colors it has.
            Image(
                painter = drawablePainter(iconRes),
                modifier = buttonIconModifier,
                colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.white),
                contentDescription = null
            )
            // Unlike getIconSpacing, this gap is fixed at 8 dp because iconRes is non-null, so an
            // icon is always present.
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.size8))
            Text(
                text = text,
                color = UefaTheme.colors.neutral.white,
                style = UefaTheme.typography.captionMain
            )
        }
    }
}
