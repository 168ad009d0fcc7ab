/*
 * Draws a circular playback button centred across the available width, which fades and expands in
 * when shown and fades and shrinks out when hidden. PlayerControls owns the visibility animation
 * and passes the playing flag down to the private CenterControls, which picks the icon from it.
 * Both flags come from the caller, so neither composable keeps state of its own.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
internal fun PlayerControls(
    modifier: Modifier = Modifier,
    visible: Boolean,
    playing: Boolean,
) {

    // Changing visible runs the enter or exit animation instead of adding or removing the content
    // at once.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = fadeIn(
            initialAlpha = 0F,
        ) + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Center alignment combined with fillMaxWidth lets the Row's Center arrangement put
            // the button in the middle of the Box's width.
            CenterControls(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                playing = playing,
            )
        }
    }
}

@Composable
private fun CenterControls(
    playing: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The 72 dp square is clipped to a circle before background is applied, so the 30% alpha
        // control colour fills only the circle and not the square corners.
        IconButton(
            modifier = Modifier
                .size(72.dp)
                .clip(shape = CircleShape)
                .background(color = UefaTheme.colors.base.controlBackground.copy(alpha = 0.3f)),
            onClick = {},
            content = {
                Image(
                    modifier = Modifier.wrapContentSize(),
                    painter = if (playing) {
                        painterResource(id = R.drawable.play_icon)
                    } else {
                        painterResource(id = R.drawable.pause_icon)
                    },
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                )
            },
        )
    }
}
