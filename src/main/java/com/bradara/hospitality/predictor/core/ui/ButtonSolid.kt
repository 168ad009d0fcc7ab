/*
 * Draws an action button on the theme's interaction colour, with centred text from a string
 * resource and an optional leading spinner or icon. By default it fills the width. Compact mode
 * uses the medium shape instead of the large one, 16dp instead of 24dp side padding and a fixed
 * 35dp height, and it never fills the width. Disabled mode dims the whole row to 40% alpha and
 * switches clicks off, though the caller's modifier still applies first.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
fun ButtonSolid(
    @StringRes textRes: Int,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = 0,
    isLoading: Boolean = false,
    fillWidth: Boolean = true,
    isCompact: Boolean = false,
    isDisabled: Boolean = false,
    onClick: () -> Unit
) {
    val r = if (isCompact) Theme.shapes.m else Theme.shapes.l
    // The interaction source is remembered, so the same instance, and its press state, is kept
    // across recompositions.
    val source = remember { MutableInteractionSource() }
    // Clip comes first, so everything drawn after it, including the ripple and the background,
    // stays inside the shape. Alpha also comes before clickable and background, so the ripple and
    // the fill are dimmed together with the content.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = modifier
            .clip(r)
            .alpha(if (isDisabled) 0.4F else 1F)
            .clickable(
                interactionSource = source,
                indication = ripple(),
                enabled = !isDisabled,
                onClick = onClick
            )
            .background(Theme.colors.base.interaction)
            .padding(horizontal = if (isCompact) 16.dp else 24.dp)
            .height(if (isCompact) 35.dp else Theme.sizes.buttonHeight)
            .then(if (!fillWidth || isCompact) Modifier else Modifier.fillMaxWidth())
    ) {
        // A spinner takes precedence over an icon, so only the spinner shows when both are set. An
        // iconRes of 0 means no icon.
        if (isLoading) {
            CircularProgressIndicator(
                color = Theme.colors.base.interactionCompl,
                strokeWidth = 1.dp,
                modifier = Modifier.size(16.dp)
            )
            // The 8dp spacer is added only when a leading spinner or icon exists, so plain text
            // stays centred without a gap.
            Spacer(Modifier.size(8.dp))
        } else if (iconRes != 0) {
            // After the painter the arguments are positional: an empty content description, the
            // 16dp size modifier, then the tint.
            Icon(
                painter = painterResource(iconRes), "",
                Modifier.size(16.dp),
                Theme.colors.base.interactionCompl
            )
            Spacer(Modifier.size(8.dp))
        }
        // The text, spinner and icon all share the complementary interaction colour, so they
        // contrast with the interaction background.
        Text(
            stringResource(textRes),
            style = Theme.typography.SM.copy(color = Theme.colors.base.interactionCompl),
            textAlign = TextAlign.Center
        )
    }
}
