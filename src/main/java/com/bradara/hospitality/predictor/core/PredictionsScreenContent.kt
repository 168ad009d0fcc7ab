package com.bradara.hospitality.predictor.core

import androidx.compose.runtime.Composable
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel

/**
 * The predictions screen inside the sheet: once the user has entered scores the sheet can no
 * longer be dismissed without asking; going back closes it.
 */
@Composable
fun PredictionsScreenContent(
    model: MainViewModel,
    setDismissible: (Boolean) -> Unit,
    close: () -> Unit
) {
    PredictionsScreen(
        viewModel = model,
        onSubmit = { setDismissible(false) },
        onNavigateBack = close
    )
}
