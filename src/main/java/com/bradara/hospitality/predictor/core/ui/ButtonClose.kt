/*
 * Shows the close drawable as a clickable box with an unbounded ripple. A caller may pass its own
 * interaction source to observe or share press state; otherwise one is remembered locally.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.bradara.uel.R

@Composable
fun ButtonClose(
    onClick: () -> Unit,
    source: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Nothing is clipped here, so the unbounded ripple can spread past the icon's bounds.
    Box(
        modifier = Modifier.clickable(
            interactionSource = source,
            indication = ripple(bounded = false),
            onClick = onClick
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // An unspecified tint draws the drawable in its own colors, and a null description leaves
        // it unlabeled for accessibility.
        Icon(
            painter = painterResource(id = R.drawable.hspcore_ic_close),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
