/*
 * Draws an outlined, clickable button in two overloads. The string-resource version resolves its
 * text and hands everything to the String version, which does all the drawing. Colors, shapes,
 * sizes and typography come from Theme through with(Theme). One derived color tints the border,
 * spinner, icon and label, so the disabled dimming reaches all of them at once.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * A button with border.
 */
@Composable
fun ButtonBorder(
    @StringRes text: Int,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = 0,
    loading: Boolean = false,
    alt: Boolean = false,
    narrow: Boolean = false,
    small: Boolean = false,
    disabled: Boolean = false,
    onClick: () -> Unit
) = ButtonBorder(
    stringResource(text),
    modifier,
    icon,
    loading,
    alt,
    narrow,
    small,
    disabled,
    onClick
)

/**
 * A button with border.
 */
@Composable
fun ButtonBorder(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = 0,
    loading: Boolean = false,
    alt: Boolean = false,
    narrow: Boolean = false,
    small: Boolean = false,
    disabled: Boolean = false,
    onClick: () -> Unit
) = with(Theme) {
    // The alt flag picks the high-contrast interaction color, and disabled lowers its alpha; for
    // example, a disabled alt button draws its high-contrast color at 40% opacity.
    val color = (if (alt) colors.base.interactionHighContrast else colors.base.interaction)
        .copy(alpha = if (disabled) 0.4f else 1f)
    // This one shape is passed to both clip and border, so the click area and the outline share
    // the same corners.
    val shape = if (small) shapes.m else shapes.l
    // Clicking is off while disabled or loading. Clip comes before clickable so click feedback
    // stays inside the shape. Full width applies only when neither narrow nor small is set, so
    // small also implies a content-sized width.
    Row(
        modifier = modifier
            .clip(shape)
            .clickableThemed(enabled = !disabled && !loading, onClick = onClick)
            .border(sizes.buttonBorder, color, shape)
            .background(
                if (alt) Color(0x33000000) else Color.Transparent
            )
            .padding(horizontal = if (small) 16.dp else 24.dp)
            .height(if (small) sizes.buttonSmallHeight else sizes.buttonHeight)
            .then(if (narrow || small) Modifier else Modifier.fillMaxWidth()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Loading takes precedence, so a set icon is hidden while the spinner shows.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = color,
                strokeWidth = 1.dp
            )
            // This 8dp gap keeps the spinner apart from the label, matching the gap used after an
            // icon.
            Spacer(modifier = Modifier.size(8.dp))
        } else if (icon != 0) {
            // An icon value of 0 means no icon is drawn.
            Icon(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = color
            )
            Spacer(modifier = Modifier.size(8.dp))
        }
        // The SM style's color is replaced so the label dims along with the border when disabled.
        Text(
            text = text, style = typography.SM.copy(color = color),
            textAlign = TextAlign.Center
        )
    }
}
