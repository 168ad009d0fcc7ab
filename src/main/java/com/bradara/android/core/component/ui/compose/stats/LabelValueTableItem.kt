/*
 * Holds one cell for VerticalLabelValueTable, which reads the average string and card color only
 * when their show flags are true.
 */
package com.bradara.android.core.component.ui.compose.stats

import androidx.compose.ui.graphics.Color

import com.bradara.android.core.component.ui.ComposeStringBuilder

data class LabelValueTableItem(
    val valueDisplayString: String,
    val displayName: String?,
    val showAveragePerMatch: Boolean = false,
    val averagePerMatchString: ComposeStringBuilder? = null,
    val showCardColor: Boolean = false,
    val cardColor: Color? = null,
)
