package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Draws the close icon tinted neutral text03. It takes no parameters, so every use looks the same.
 */
internal val cardNotificationsLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.gh_predictor_ic_close),
        contentDescription = "",
        tint = Theme.colors.neutral.text03,
    )
}
