/*
 * Holds one label and its value for a HorizontalLabelValueList row.
 */
package com.bradara.android.core.component.ui.compose.stats

data class LabelValueItem(
    val label: String,
    val value: String
)
