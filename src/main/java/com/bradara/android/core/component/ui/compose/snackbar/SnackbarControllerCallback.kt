package com.bradara.android.core.component.ui.compose.snackbar

import androidx.fragment.app.Fragment

/**
 * Shows and hides the app's snackbar. The activity that hosts the snackbar implements both; a
 * fragment keeps the defaults, which hand the call on to its activity.
 */
interface SnackbarControllerCallback {
    fun showSnackbar(data: SnackbarData) {
        ((this as? Fragment)?.activity as? SnackbarControllerCallback)?.showSnackbar(data)
    }

    fun hideSnackbar() {
        ((this as? Fragment)?.activity as? SnackbarControllerCallback)?.hideSnackbar()
    }
}
