/*
 * Renders the title area of a video card: a Column that runs onClick with a brand-coloured ripple
 * when tapped anywhere. It holds the view model's title text and, only when asked, a chip-shaped
 * login button. All content comes from VideoViewTitleViewModel. The caller supplies only the
 * card's tap action, while a tap on the login button goes to the view model's own callback
 * instead.
 */
package com.bradara.android.core.component.ui.card.video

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.bradara.android.core.component.ui.R
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.theme.compose.UefaTheme

@Composable
fun VideoViewTitleComponent(
    viewModel: VideoViewTitleViewModel,
    onClick: () -> Unit = {}
) {

    val rippleHandler = ripple(
        color = UefaTheme.colors.brand.interaction
    )
    // The interaction source is remembered so the same instance survives recomposition, and
    // clickable uses it to track press state for the ripple.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // clickable is applied before padding, so the padded margin is also part of the touch and
    // ripple area.
    val modifier = (
        Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = rippleHandler,
                onClick = onClick
            )
            .padding(
                start = UefaTheme.sizes.spacing.m,
                top = UefaTheme.sizes.spacing.xs2,
                end = UefaTheme.sizes.spacing.m,
                bottom = UefaTheme.sizes.spacing.m
            )
        )

    // Arrangement.Bottom pushes the title and button to the bottom whenever the column is given
    // more height than its content needs.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
    ) {
        // A title longer than titleMaxLines (two by default) is cut off with an ellipsis, and
        // fillMaxWidth lets it span the full column.
        Text(
            text = viewModel.title,
            modifier = Modifier
                .fillMaxWidth(),
            color = UefaTheme.colors.neutrals.text04,
            overflow = TextOverflow.Ellipsis,
            maxLines = viewModel.titleMaxLines,
            style = UefaTheme.typography.l_130_SystemSemi,
        )

        // Both conditions must hold, so showLoginButton set to true with a null icon still shows
        // no button.
        if (viewModel.showLoginButton && viewModel.loginButtonIcon != null) {
            PrimaryButton(
                modifier = Modifier.padding(top = UefaTheme.sizes.spacing.xs),
                text = stringResource(R.string.core_lib_login_button_highlights),
                shape = ButtonShape.CHIP,
                icon = viewModel.loginButtonIcon,
                onClick = viewModel.loginButtonClick,
            )
        }
    }
}
