/*
 * Draws a clickable title column that holds the title text and, when the model asks for it and
 * supplies an icon, a chip-shaped login button below it. The whole column answers clickListener
 * with a themed ripple. The title is cut with an ellipsis after titleMaxLines lines.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun VideoViewTitleComponent(
    modifier: Modifier = Modifier,
    viewModel: VideoTitleUiModel,
    clickListener: () -> Unit = {}
) {
    // Padding follows clickable in the modifier chain, so the ripple and the touch area include
    // the padding. The interaction source is remembered so that it is not recreated on each
    // recomposition.
    Column(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    color = UefaTheme.colors.interaction.ripple,
                ),
                onClick = clickListener
            )
            .padding(
                start = UefaTheme.sizes.spacing.contentPadding,
                top = UefaTheme.sizes.spacing.titleTopPadding,
                end = UefaTheme.sizes.spacing.contentPadding,
                bottom = UefaTheme.sizes.spacing.contentPadding
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = viewModel.title,
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.title,
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = viewModel.titleMaxLines
        )
        // Both conditions are needed: showLoginButton with a null icon still shows no button.
        if (viewModel.showLoginButton && viewModel.loginButtonIcon != null) {
            // A null loginButtonClick falls back to clickListener, so the button then acts the
            // same as tapping the title.
            PrimaryButton(
                modifier = Modifier.padding(top = UefaTheme.sizes.spacing.small),
                text = stringResource(id = R.string.core_lib_login_button_highlights),
                shape = ButtonShape.CHIP,
                icon = viewModel.loginButtonIcon,
                onClick = viewModel.loginButtonClick ?: clickListener
            )
        }
    }
}
