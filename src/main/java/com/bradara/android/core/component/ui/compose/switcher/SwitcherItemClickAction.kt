/*
 * Calls onClick with the stored item whenever this no-argument function is invoked.
 */
package com.bradara.android.core.component.ui.compose.switcher

internal class SwitcherItemClickAction(
  val onClick: (SwitcherItem) -> Unit,
  val item: SwitcherItem
) : () -> Unit {
  override operator fun invoke() {
    onClick.invoke(item)
  }
}
