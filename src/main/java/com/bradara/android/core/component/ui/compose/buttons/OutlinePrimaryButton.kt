/*
 * Draws an outlined button in the theme's primary color by passing its arguments on to
 * OutlineButton, renaming style, icon and padding to textStyle, iconRes and contentPadding.
 */
package com.bradara.android.core.component.ui.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Later defaults read earlier parameters: shape comes from buttonShape, and contentColor copies
 * borderColor, so with enabled = false and no explicit colors both border and content get alpha
 * 0.5.
 */
@Composable
public fun OutlinePrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = UefaTheme.typography.buttonLabel,
    buttonShape: ButtonShape = ButtonShape.REGULAR,
    shape: Shape = getButtonShape(buttonShape),
    icon: Int? = null,
    enabled: Boolean = true,
    // Disabled buttons use the primary color at half opacity
    borderColor: Color = UefaTheme.colors.palette.primary.let { color ->
        if (!enabled) Color(color.red, color.green, color.blue, 0.5f) else color
    },
    contentColor: Color = borderColor,
    padding: PaddingValues? = null,
    onClick: () -> Unit = {}
) {
    // Both buttonShape and the resolved shape are passed on, and a null padding is forwarded
    // unchanged.
    OutlineButton(
        modifier = modifier,
        text = text,
        textStyle = style,
        borderColor = borderColor,
        contentColor = contentColor,
        buttonShape = buttonShape,
        shape = shape,
        iconRes = icon,
        enabled = enabled,
        contentPadding = padding,
        onClick = onClick
    )
}
