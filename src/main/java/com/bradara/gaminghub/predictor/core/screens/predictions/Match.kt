package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

/**
 * Passes each snackbar's data straight to Tooltip, which decides how it appears.
 */
internal val matchLambda: @Composable (data: SnackbarData) -> Unit = {
    Tooltip(data = it)
}
