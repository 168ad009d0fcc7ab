package com.bradara.android.core.component.ui.compose.switcher

/** Wrapper class for Kotlin function type '() -> Unit'.  */
internal class SwitcherSubListTitleClickLambda(
  val onClick: () -> Unit
) : () -> Unit {
  /**
   * Forwards the call to the wrapped callback unchanged.
   */
  override operator fun invoke() {
    onClick()
  }
}
