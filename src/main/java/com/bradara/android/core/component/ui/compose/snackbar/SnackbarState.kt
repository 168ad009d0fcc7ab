package com.bradara.android.core.component.ui.compose.snackbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Whether the snackbar is shown. A new state starts shown; the snackbar sets it to false once its
 * duration has elapsed.
 */
class SnackbarState(val visible: MutableState<Boolean> = mutableStateOf(true))
