package com.bradara.hospitality.predictor.core

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bradara.gaminghub.core.library.activityContext
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel

/**
 * The default model is scoped to the hosting AppCompatActivity, so screens in one activity share
 * it; other context types fail the cast.
 */
@Composable
fun PredictionsScreen(
    theme: ThemeConfig,
    matchId: Int,
    model: MainViewModel = viewModel(viewModelStoreOwner = LocalContext.current.activityContext() as AppCompatActivity),
    setDismissible: (Boolean) -> Unit,
    close: () -> Unit
) {
    LocalProviders(theme = theme, matchId = matchId) {
        PredictionsScreenContent(
            model = model,
            setDismissible = setDismissible,
            close = close
        )
    }
}
