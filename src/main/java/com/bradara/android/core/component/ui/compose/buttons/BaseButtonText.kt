/*
 * Lays out button content as a row holding one line of text and an optional drawable icon placed
 * before or after it. BaseButtonText chooses the icon's side, spacing and size, and Icon draws the
 * drawable with an optional tint. The enabled flag only changes tinting: a disabled button's icon
 * keeps the drawable's own colors while the text still uses color.
 */
package com.bradara.android.core.component.ui.compose.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.conditional
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun BaseButtonText(
    @DrawableRes iconRes: Int? = null,
    text: String,
    color: Color,
    enabled: Boolean = true,
    iconSpacing: Float = UefaTheme.sizes.spacing.small.value,
    iconPosition: ButtonIconPosition = ButtonIconPosition.Start,
    fillWidth: Boolean = true,
    textStyle: TextStyle = UefaTheme.typography.button,
    modifier: Modifier = Modifier
) {
    // Both paddings get the same value, so with an icon the text is padded by iconSpacing on both
    // sides, whichever side the icon is on. For example, a spacing of 8f gives 8.dp at the start
    // and 8.dp at the end, and with no icon both are zero.
    val startPadding = if (iconRes == null) {
        0.dp
    } else {
        iconSpacing.dp
    }
    val endPadding = if (iconRes == null) {
        0.dp
    } else {
        iconSpacing.dp
    }

    // The caller's modifier is applied to the text, not to this row.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Icon START
        if (iconRes != null && iconPosition == ButtonIconPosition.Start) {
            Icon(
                iconRes = iconRes,
                tinted = enabled,
                tintColor = color
            )
        }
        // Text
        Text(
            modifier = modifier.padding(start = startPadding, end = endPadding),
            text = text,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )

        // Icon END
        if (iconRes != null && iconPosition == ButtonIconPosition.End) {
            Icon(
                modifier = Modifier.conditional(fillWidth) {
                    size(10.dp)
                },
                iconRes = iconRes,
                tinted = enabled,
                tintColor = color
            )
        }
    }
}

@Composable
fun Icon(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    tinted: Boolean = true,
    tintColor: Color
) {
    Image(
        painter = drawablePainter(data = iconRes),
        contentDescription = null,
        modifier = modifier.size(18.dp),
        colorFilter = if (tinted) {
            ColorFilter.tint(
                color = tintColor,
                blendMode = BlendMode.SrcIn
            )
        } else null,
    )
}
