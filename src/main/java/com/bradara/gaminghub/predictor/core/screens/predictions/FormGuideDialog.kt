package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * A divider in the neutral ui02 colour, otherwise using library defaults.
 */
internal val formGuideDialogLambda: @Composable () -> Unit = {
    TabRowDefaults.Divider(
        color = Theme.colors.neutral.ui02,
    )
}
