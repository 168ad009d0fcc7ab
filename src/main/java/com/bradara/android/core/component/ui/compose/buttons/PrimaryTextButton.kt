/*
 * Draws a Material text button whose label and optional icon are rendered by BaseButtonText,
 * taking its colour, padding and type styles from UefaTheme. PrimaryArrowTextButton fixes the icon
 * to R.drawable.ic_arrow and leaves every other option at its default.
 */
package com.bradara.android.core.component.ui.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun PrimaryTextButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int? = null,
    primary: Boolean = true,
    iconPosition: ButtonIconPosition = ButtonIconPosition.End,
    color: Color? = null,
    onClick: () -> Unit
) {
    // An explicit color always wins. Otherwise a primary button uses the brand primary colour, and
    // a non-primary one uses brand secondary at half alpha.
    val textButtonColor = color ?: if (primary) UefaTheme.colors.brand.primary else UefaTheme.colors.brand.secondary.copy(alpha = 0.5f)
    // Only buttons that show an icon get inner padding
    val textButtonPadding = if (icon != null) PaddingValues(UefaTheme.sizes.spacing.small) else PaddingValues(0.dp)

    // enabled follows primary, so a non-primary button is shown disabled and its onClick is not
    // invoked.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = primary,
        contentPadding = textButtonPadding
    ) {
        BaseButtonText(
            iconRes = icon,
            text = text,
            color = textButtonColor,
            textStyle = UefaTheme.typography.button,
            iconSpacing = UefaTheme.sizes.spacing.medium.value,
            iconPosition = iconPosition,
        )
    }
}

@Composable
internal fun PrimaryArrowTextButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit
) {
    PrimaryTextButton(
        modifier = modifier,
        icon = R.drawable.ic_arrow,
        text = text,
        onClick = onClick
    )
}
