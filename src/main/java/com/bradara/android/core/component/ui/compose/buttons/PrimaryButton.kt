/*
 * Draws a flat, shape-driven primary button by wrapping a Material Button and passing its label
 * and optional icon to BaseButtonText. The ButtonShape value sets the default padding, corner
 * shape and height, so a caller who changes only the shape gets all three to match it.
 */
package com.bradara.android.core.component.ui.compose.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Defaults are evaluated in order and may read earlier parameters: a fully opaque backgroundColor
 * gives a disabled color at alpha 0.5, because copy replaces the alpha rather than scaling it.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    text: String,
    shape: ButtonShape = ButtonShape.REGULAR,
    @DrawableRes icon: Int? = null,
    iconPosition: ButtonIconPosition = ButtonIconPosition.Start,
    iconVisible: Boolean = true,
    backgroundColor: Color = UefaTheme.colors.palette.primary,
    contentColor: Color = UefaTheme.colors.content.inverse,
    isLoading: Boolean = true,
    enabled: Boolean = true,
    textStyle: TextStyle = UefaTheme.typography.buttonLabel,
    disabledColor: Color = backgroundColor.copy(alpha = 0.5f),
    contentPadding: PaddingValues = getButtonPadding(shape),
    borderShape: Shape = getButtonShape(shape),
    height: Dp = getButtonHeight(shape).dp,
    onClick: () -> Unit = {},
) {
    // Zero elevation and a zero shadow keep the button flat in every state; the height is added
    // after the caller's modifier, while contentModifier goes only to the inner text.
    Button(
        onClick = onClick,
        modifier = modifier.height(height).shadow(0.dp),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(0.dp),
        shape = borderShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = disabledColor,
        ),
        contentPadding = contentPadding,
    ) {
        // The icon reaches BaseButtonText only when iconVisible is true, otherwise null; the
        // literal true is its fillWidth argument.
        val spacing = getIconSpacing(icon, shape)
        // Arguments are positional, so enabled and fillWidth, both Boolean, would swap
        // silently if BaseButtonText's parameters were reordered.
        BaseButtonText(
            icon.takeIf { iconVisible },
            text,
            contentColor,
            enabled,
            spacing,
            iconPosition,
            true,
            textStyle,
            contentModifier
        )
    }
}
