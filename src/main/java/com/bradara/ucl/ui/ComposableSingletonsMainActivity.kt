package com.bradara.ucl.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarComponent
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarState

/**
 * Holds two composable lambdas, `snackbarContentLambda` and `emptyContentLambda`.
 *
 * `snackbarContentLambda` shows a `SnackbarComponent` with an empty message and a hidden state.
 * `emptyContentLambda` is a composable lambda that does nothing.
 */
object ComposableSingletonsMainActivity {
  /**
   * Stored once on the object, so every caller shares this lambda instead of allocating one per
   * composition.
   */
  val snackbarContentLambda: @Composable () -> Unit = {
    SnackbarComponent(
      Modifier,
      SnackbarData(ComposeStringBuilder("")),
      SnackbarState(mutableStateOf(false))
    )
  }

  /**
   * A shared no-op for composable slots that must be filled but should draw nothing.
   */
  val emptyContentLambda: @Composable () -> Unit = {}
}
