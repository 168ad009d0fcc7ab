package com.bradara.android.core.component.ui.compose.snackbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Shows [data] in the snackbar bar at once; each new data starts a new, visible state, so it hides
 * itself after its own duration.
 */
@Composable
fun UefaSnackbar(data: SnackbarData) {
    val state = remember(data) { SnackbarState() }
    SnackbarComponent(
        modifier = Modifier.fillMaxWidth(),
        data = data,
        state = state
    )
}
