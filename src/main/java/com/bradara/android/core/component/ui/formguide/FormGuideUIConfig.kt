/*
 * Holds the form guide's display flags; addTopBottomMargin has no default, so every caller must
 * supply it.
 */
package com.bradara.android.core.component.ui.formguide

data class FormGuideUIConfig(
  val showCardTitle: Boolean = true,
  val initExpanded: Boolean = false,
  val allowExpandCollapse: Boolean = true,
  val addTopBottomMargin: Boolean
)
