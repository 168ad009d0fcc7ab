package com.bradara.android.core.component.ui.compose.snackbar

import androidx.annotation.DrawableRes
import com.bradara.android.core.component.ui.ComposeStringBuilder

/**
 * What one snackbar shows: the message, an optional leading icon and an optional action, and how
 * long it stays before it hides itself.
 */
data class SnackbarData(
    val message: ComposeStringBuilder,
    val duration: SnackbarDuration = SnackbarDuration.SHORT,
    @DrawableRes val iconRes: Int? = null,
    val action: Action? = null,
) {
    /** The label at the end of the bar and what a tap on it does. */
    data class Action(
        val label: ComposeStringBuilder,
        val onClick: () -> Unit,
    )
}
