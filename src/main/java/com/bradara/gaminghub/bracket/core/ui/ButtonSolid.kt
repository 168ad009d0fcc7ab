/*
 * Draws a rounded, themed button as a Row with an optional leading spinner or icon before a
 * centered label. The small flag picks the corner shape, horizontal padding and height from Theme,
 * and small or narrow stops the row from filling the width. Disabled dims the whole button, and
 * both disabled and loading turn off clicks, which otherwise go through clickableThemed with a
 * translucent ripple color.
 */
package com.bradara.gaminghub.bracket.core.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * The text and icon parameters are resource ids, and an icon of 0 means no icon is drawn.
 */
@Composable
fun ButtonSolid(
    @StringRes text: Int,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = 0,
    loading: Boolean = false,
    narrow: Boolean = false,
    small: Boolean = false,
    disabled: Boolean = false,
    onClick: () -> Unit
) {
    // Small buttons get the m corner shape and all others the l shape, and the same shape clips
    // the row below.
    val shape: RoundedCornerShape = when {
        small -> Theme.shapes.m
        else -> Theme.shapes.l
    }

    // The clip comes first so the ripple and the background are both cut to the rounded shape, and
    // alpha 0.4 dims everything drawn after it, including the label. For example, with loading
    // true and disabled false, clicks stay off but the button is not dimmed.
    Row(
        modifier = modifier
            .clip(shape)
            .alpha(if (disabled) 0.4f else 1f)
            .clickableThemed(
                color = Theme.colors.base.interactionCompl.copy(alpha = 0.2f),
                enabled = !disabled && !loading,
                onClick = onClick
            )
            .background(Theme.colors.base.interaction)
            .padding(horizontal = if (small) 16.dp else 24.dp)
            .height(if (small) Theme.sizes.buttonSmallHeight else Theme.sizes.buttonHeight)
            .then(if (narrow || small) Modifier else Modifier.fillMaxWidth()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only one leading element is shown, and loading wins, so a loading button with an icon
        // shows the spinner instead of the icon.
        when {
            loading -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = Theme.colors.base.interactionCompl,
                    strokeWidth = 1.dp
                )
                // This gap separates the spinner from the label and is absent when nothing leads.
                Spacer(Modifier.size(8.dp))
            }
            icon != 0 -> {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    tint = Theme.colors.base.interactionCompl
                )
                // This is the same 8dp gap, used after the icon.
                Spacer(Modifier.size(8.dp))
            }
        }
        // The label uses the same interactionCompl color as the spinner and icon tint, so all
        // leading content matches.
        Text(
            text = stringResource(text),
            style = Theme.typography.SM.copy(
                color = Theme.colors.base.interactionCompl
            ),
            textAlign = TextAlign.Center
        )
    }
}
