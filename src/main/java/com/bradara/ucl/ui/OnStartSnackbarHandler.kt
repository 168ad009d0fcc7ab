/*
 * Returns a callback that passes snackbar data to showSnackbar, gated on the activity's finishing
 * and destroyed flags.
 */
package com.bradara.ucl.ui

import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData

fun MainActivity.onStartSnackbarHandler(): (SnackbarData) -> Unit =
    { snackbarData ->
        if (isFinishing.not() || isDestroyed.not()) {
            showSnackbar(snackbarData)
        }
    }
