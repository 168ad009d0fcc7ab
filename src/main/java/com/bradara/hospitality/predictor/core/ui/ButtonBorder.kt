/*
 * Draws an outlined, clickable button row in which the border, spinner, icon and label all share
 * one color taken from the theme. That color is dimmed when the button is disabled. Compact mode
 * switches to a smaller shape, narrower padding and a fixed 35dp height, and it stops the row from
 * filling the width. Loading shows a spinner in place of the icon.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun ButtonBorder(
    textRes: Int,
    modifier: Modifier = Modifier,
    iconRes: Int = 0,
    loading: Boolean = false,
    highContrast: Boolean = false,
    fillWidth: Boolean = true,
    compact: Boolean = false,
    disabled: Boolean = false,
    onClick: () -> Unit
) {
    // High contrast picks a separate theme interaction color, and it also turns on the background
    // tint further down.
    val baseColor = if (highContrast)
        Theme.colors.base.interactionHighContrast
    else
        Theme.colors.base.interaction
    // Disabled keeps the hue at 40% alpha, and every colored child uses this value, so the whole
    // button fades together while clicks are also switched off.
    val buttonColor = baseColor.copy(alpha = if (disabled) 0.4f else 1f)
    val buttonShape = if (compact) Theme.shapes.m else Theme.shapes.l
    // Remembering the source keeps press state stable across recompositions.
    val mutableInteractionSource = remember { MutableInteractionSource() }
    val ripple = ripple()

    // Clipping before clickable keeps the ripple inside the shape. Vertical padding is zero, so
    // the height modifier alone sets the button height. Compact overrides fillWidth: with
    // compact=true and fillWidth=true the row still wraps its content.
    Row(
        modifier = modifier
            .clip(buttonShape)
            .clickable(
                interactionSource = mutableInteractionSource,
                indication = ripple,
                onClick = onClick,
                enabled = !disabled
            )
            .border(Theme.sizes.buttonBorder, buttonColor, buttonShape)
            .background(if (highContrast) Color(0x33000000) else Color.Unspecified)
            .padding(
                vertical = 0.dp,
                horizontal = if (compact) 16.dp else 24.dp
            )
            .height(if (compact) 35.dp else Theme.sizes.buttonHeight)
            .then(if (fillWidth && !compact) Modifier.fillMaxWidth() else Modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Loading wins over the icon, so when both are set only the spinner shows. An iconRes of 0
        // means no icon.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = buttonColor,
                strokeWidth = 1.dp
            )
            // The 8dp gap is added only when a leading spinner or icon exists.
            Spacer(modifier = Modifier.size(8.dp))
        } else if (iconRes != 0) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = buttonColor
            )
            Spacer(modifier = Modifier.size(8.dp))
        }
        // The theme text style is copied with the button color so the label fades along with the
        // border.
        Text(
            text = stringResource(id = textRes),
            style = Theme.typography.SM.copy(color = buttonColor),
            textAlign = TextAlign.Center
        )
    }
}
