/*
 * Draws a full-width or compact action button from string and drawable resource ids, styled from
 * Theme. One Modifier chain handles clipping, dimming, click handling, fill and sizing. A Row then
 * centres an optional leading spinner or icon ahead of the label.
 */
package com.bradara.gaminghub.predictor.core.ui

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

@Composable
public fun ButtonSolid(
    @StringRes text: Int,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = 0,
    loading: Boolean = false,
    narrow: Boolean = false,
    small: Boolean = false,
    disabled: Boolean = false,
    onClick: () -> Unit
) {
    // The small flag picks three things together: the smaller corner shape, the 16 dp side padding
    // rather than 24 dp, and the small-button height.
    val shape = if (small) Theme.shapes.m else Theme.shapes.l

    val backgroundColor = Theme.colors.base.interaction
    val contentColor = Theme.colors.base.interactionCompl

    // The clip comes first so the background and the themed press colour both take the shape. The
    // alpha covers the whole button, so a disabled button draws at 40% opacity. The click is
    // enabled only when the button is neither disabled nor loading, so a loading button still
    // draws at full opacity.
    val classModifier = modifier.run {
        clip(shape)
            .alpha(if (disabled) 0.4f else 1f)
            .clickableThemed(
                color = contentColor.copy(alpha = 0.2f),
                enabled = !disabled && !loading,
                onClick = onClick,
            )
            .background(backgroundColor)
            .padding(horizontal = if (small) 16.dp else 24.dp)
            .height(if (small) Theme.sizes.buttonSmallHeight else Theme.sizes.buttonHeight)
            .then(if (narrow || small) Modifier else Modifier.fillMaxWidth())
    }

    Row(
        classModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Loading takes precedence over the icon. An icon id of 0 means no icon, so with neither
        // set the label stands alone.
        when {
            loading -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = contentColor,
                    strokeWidth = 1.dp,
                )

                // This 8 dp gap separates the spinner from the label, and the icon branch uses the
                // same gap.
                Spacer(Modifier.size(8.dp))
            }
            icon != 0 -> {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    tint = Theme.colors.base.interactionCompl,
                )

                Spacer(Modifier.size(8.dp))
            }
        }

        Text(
            text = stringResource(text),
            style = Theme.typography.SM.copy(color = Theme.colors.base.interactionCompl),
            textAlign = TextAlign.Center
        )
    }
}
