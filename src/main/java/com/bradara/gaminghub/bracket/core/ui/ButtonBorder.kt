/*
 * Draws an outlined Compose button whose label can come from a string resource or a plain string;
 * the resource overload resolves the text and forwards everything to the string overload. The
 * string overload builds a modifier chain for shape, click, border, fill, padding, height and
 * width, then lays out a Row with an optional spinner or icon before centered text. The flags
 * combine freely: small shrinks shape, padding and height, alt swaps to high-contrast colors with
 * a dark tint, and disabled fades colors to 40% alpha.
 */
package com.bradara.gaminghub.bracket.core.ui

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
 * Resolves the label with stringResource and passes every other argument through unchanged.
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
) = ButtonBorder(stringResource(text), modifier, icon, loading, alt, narrow, small, disabled, onClick)

/**
 * The caller's modifier comes first, so it wraps outside this chain. Clipping before
 * clickableThemed keeps click feedback inside the same rounded shape the border uses. Clicks are
 * blocked when disabled or loading. Width fills the parent unless narrow or small is set.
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
) = modifier
    .clip(if (small) Theme.shapes.m else Theme.shapes.l)
    .clickableThemed(enabled = !disabled && !loading, onClick = onClick)
    .border(
        Theme.sizes.buttonBorder,
        (if (alt) Theme.colors.base.interactionHighContrast else Theme.colors.base.interaction).copy(alpha = if (disabled) 0.4f else 1f),
        if (small) Theme.shapes.m else Theme.shapes.l
    )
    .background(if (alt) Color(0x33000000) else Color.Transparent)
    .padding(horizontal = if (small) 16.dp else 24.dp)
    .height(if (small) Theme.sizes.buttonSmallHeight else Theme.sizes.buttonHeight)
    .then(if (narrow || small) Modifier else Modifier.fillMaxWidth())
    .let {
        // The finished chain becomes the Row's modifier, so the function returns whatever Row
        // returns.
        Row(
            modifier = it,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Uses the same color rule as the border and text, so all three fade together when
            // disabled.
            val iconColor = (if (alt) Theme.colors.base.interactionHighContrast else Theme.colors.base.interaction).copy(alpha = if (disabled) 0.4f else 1f)
            // Loading takes precedence, so an icon is hidden while the spinner shows. An icon of 0
            // means no icon, and then no spacer is added.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = iconColor
                )
                Spacer(Modifier.size(8.dp))
            } else if (icon != 0) {
                Icon(
                    tint = iconColor,
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                )
                Spacer(Modifier.size(8.dp))
            }
            // With neither spinner nor icon, the text sits alone, centered by the Row's
            // arrangement.
            Text(
                text = text,
                style = Theme.typography.SM.copy(
                    color = (if (alt) Theme.colors.base.interactionHighContrast else Theme.colors.base.interaction).copy(alpha = if (disabled) 0.4f else 1f)
                ),
                textAlign = TextAlign.Center,
            )
        }
    }
