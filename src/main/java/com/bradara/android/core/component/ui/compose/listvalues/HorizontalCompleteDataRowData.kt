/*
 * Carries one row's content; leaving maxValueText or icon null drops the " / max" text or the
 * image.
 */
package com.bradara.android.core.component.ui.compose.listvalues

import androidx.compose.ui.graphics.painter.Painter
import com.bradara.android.core.component.ui.compose.bars.BarItem

data class HorizontalCompleteDataRowData(
    val text: String,
    val valueText: String,
    val barItem: BarItem,
    val maxValueText: String? = null,
    val icon: Painter? = null
)
