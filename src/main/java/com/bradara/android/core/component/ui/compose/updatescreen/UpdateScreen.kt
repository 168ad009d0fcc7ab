/*
 * Draws a full-screen update prompt: a cropped background image fills a Box, and a column of text
 * and a button is pinned to its bottom center. The title, the body text and whether the update is
 * required all come from the view model's state, collected with lifecycle awareness so the screen
 * recomposes on each new value. When the update is optional, a toolbar with a skip action appears
 * at the top. When it is required, no skip control is drawn. The single full-width button forwards
 * taps to onUpdateNotClickListener.
 */
package com.bradara.android.core.component.ui.compose.updatescreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.buttons.PrimaryTextButton
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.toolbar.Toolbar
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * onSkipClick defaults to null, so on an optional update the skip button is still shown but a tap
 * on it does nothing.
 */
@Composable
fun UpdateScreen(
    imageResId: Int,
    vm: IUpdateScreenViewModel,
    onSkipClick: (() -> Unit)? = null,
    onUpdateNotClickListener: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and
    // resumes when the screen becomes visible again.
    val state = vm.state.collectAsStateWithLifecycle()
    Box(
        modifier = Modifier
            .background(UefaTheme.colors.background.primary),
    ) {
        // The image is decorative, so it has no content description. Crop scales it to cover the
        // whole Box at any aspect ratio and clips the overflowing edges.
        Image(
            painter = drawablePainter(data = imageResId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // For example, with isUpdateRequired = false the toolbar and skip button render, and with
        // true the user's only action is the update button.
        if (!state.value.isUpdateRequired) {
            Toolbar(
                modifier = Modifier
                    .padding(top = 30.dp),
                navigationIcon = null,
                actions = {
                    PrimaryTextButton(
                        modifier = Modifier.padding(end = UefaTheme.sizes.spacing.medium),
                        text = stringResource(id = R.string.generic_skip),
                        color = UefaTheme.colors.palette.accent,
                        onClick = { onSkipClick?.invoke() },
                    )
                },
            )
        }
        // Aligning the column to the bottom center overlays the text and button on the lower part
        // of the image, and the large horizontal padding insets them from the edges.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(
                    start = UefaTheme.sizes.spacing.large,
                    end = UefaTheme.sizes.spacing.large,
                ),
        ) {
            Text(
                text = state.value.title,
                modifier = Modifier.fillMaxWidth(),
                color = UefaTheme.colors.text.primary,
                style = UefaTheme.typography.headline,
            )
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.small))
            Text(
                text = state.value.detailedText,
                modifier = Modifier.fillMaxWidth(),
                color = UefaTheme.colors.text.primary,
                textAlign = TextAlign.Start,
                style = UefaTheme.typography.body,
            )

            // The large top and bottom padding separates the button from the body text and from
            // the screen's bottom edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = UefaTheme.sizes.spacing.large,
                        bottom = UefaTheme.sizes.spacing.large,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.update_now_button),
                    onClick = { onUpdateNotClickListener() },
                )
            }
        }
    }
}
