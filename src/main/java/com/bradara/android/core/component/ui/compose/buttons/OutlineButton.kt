/*
 * Draws a 1 dp bordered button with a transparent background, labelled by a string resource or a
 * plain string. The resource overload resolves its text with stringResource and forwards to the
 * string overload. That overload turns ButtonShape into height, padding, corner shape and icon
 * spacing through helper functions, then hands the label and optional icon to BaseButtonText.
 */
package com.bradara.android.core.component.ui.compose.buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Exposes no textStyle, shape or contentPadding, so the string overload's defaults apply: body
 * typography, a shape from buttonShape and buttonShape-based padding.
 */
@Composable
fun OutlineButton(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    contentColor: Color,
    borderColor: Color = contentColor,
    buttonShape: ButtonShape = ButtonShape.REGULAR,
    @DrawableRes iconRes: Int? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    OutlineButton(
        modifier = modifier,
        text = stringResource(textRes),
        contentColor = contentColor,
        borderColor = borderColor,
        buttonShape = buttonShape,
        iconRes = iconRes,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * An explicit shape replaces only the corner shape; height and default padding still follow
 * buttonShape, and borderColor defaults to contentColor.
 */
@Composable
fun OutlineButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = UefaTheme.typography.body,
    contentColor: Color,
    borderColor: Color = contentColor,
    buttonShape: ButtonShape = ButtonShape.REGULAR,
    shape: Shape = getButtonShape(buttonShape),
    @DrawableRes iconRes: Int? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues? = null,
    onClick: () -> Unit = {}
) {
    // A null contentPadding falls back to getButtonPadding(buttonShape), and icon spacing is
    // computed from both iconRes and buttonShape.
    OutlinedButton(
        modifier = modifier.height(getButtonHeight(buttonShape).dp),
        enabled = enabled,
        shape = shape,
        border = BorderStroke(width = 1.dp, color = borderColor),
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent
        ),
        contentPadding = contentPadding ?: getButtonPadding(buttonShape),
        content = {
            BaseButtonText(
                iconRes = iconRes,
                text = text,
                color = contentColor,
                iconSpacing = getIconSpacing(iconRes, buttonShape),
                textStyle = textStyle
            )
        }
    )
}
