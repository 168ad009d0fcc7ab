package com.bradara.android.core.component.ui.compose.switcher

/** Wrapper object for Kotlin function type '() -> Unit'.  */
internal object SwitcherSubListTitleEmptyLambda : () -> Unit {
  /**
   * Deliberate no-op for places that require a click callback.
   */
  override operator fun invoke() {
    return
  }
}
