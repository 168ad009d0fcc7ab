/*
 * Draws a round close button in two variants, using theme colors and sizes and a shared close
 * drawable. CloseButtonComponent places a floating action button inside a clickable box scaled by
 * scale, so the tappable area can differ from the visible circle. CloseIconButtonComponent stacks
 * a fixed medium circle behind a small tinted icon inside an icon button. Both variants call the
 * caller's onClick when tapped.
 */
package com.bradara.android.core.component.ui.compose.buttons.close

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun CloseButtonComponent(
    modifier: Modifier = Modifier,
    backgroundColor: Color = UefaTheme.colors.surface.button,
    iconColor: Color = UefaTheme.colors.content.icon,
    size: CloseButtonSize,
    onClick: () -> Unit,
    scale: Float = 1.0f,
    alignment: Alignment = Alignment.Center
) {
    // Maps the size choice to the button diameter from the theme. This diameter is used again
    // below, unscaled, for the visible circle.
    val stateSize = when (size) {
        CloseButtonSize.S -> UefaTheme.sizes.button.small
        CloseButtonSize.L -> UefaTheme.sizes.button.large
        CloseButtonSize.M -> UefaTheme.sizes.button.medium
    }
    // The outer box is stateSize times scale. For example, scale 1.5 makes a box 1.5 times the
    // button's width with the button centered by default. Both this box and the button call
    // onClick.
    Box(
        modifier = modifier
            .size(stateSize.times(scale))
            .clickable { onClick() },
        contentAlignment = alignment
    ) {
        FloatingActionButton(
            onClick = onClick,
            modifier = Modifier.size(stateSize),
            backgroundColor = backgroundColor
        ) {
            // Medium uses the theme's small button size as its icon size.
            val iconSize = when (size) {
                CloseButtonSize.S -> UefaTheme.sizes.button.iconSmall
                CloseButtonSize.L -> UefaTheme.sizes.button.iconLarge
                CloseButtonSize.M -> UefaTheme.sizes.button.small
            }
            Icon(
                painter = (R.drawable.ic_close_button).drawablePainter(),
                contentDescription = "",
                modifier = Modifier.size(iconSize),
                tint = iconColor
            )
        }
    }
}

@Composable
fun CloseIconButtonComponent(
    modifier: Modifier = Modifier,
    backgroundColor: Color = UefaTheme.colors.surface.button,
    iconColor: Color = UefaTheme.colors.content.icon,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // requiredSize keeps the circle at medium size whatever constraints IconButton passes.
        // Because it comes first, the icon after it draws on top.
        Box(
            modifier = Modifier
                .requiredSize(UefaTheme.sizes.button.medium)
                .clip(CircleShape)
                .background(backgroundColor)
        )
        Icon(
            painter = (R.drawable.ic_close_button).drawablePainter(),
            contentDescription = "Close Button",
            modifier = Modifier
                .clip(CircleShape)
                .size(UefaTheme.sizes.button.small),
            tint = iconColor,
        )
    }
}
