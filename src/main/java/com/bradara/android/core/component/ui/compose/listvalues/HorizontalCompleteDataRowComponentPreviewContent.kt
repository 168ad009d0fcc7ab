/*
 * Supplies an IDE preview of the row filled with a sample label, value, max value and a
 * success-colored bar.
 */
package com.bradara.android.core.component.ui.compose.listvalues

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bradara.android.core.component.ui.compose.bars.BarItem
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The icon is left null, so the preview shows no image and no start padding.
 */
@Preview
@Composable
private fun HorizontalCompleteDataRowComponentPreview() = HorizontalCompleteDataRowComponent(
    data = HorizontalCompleteDataRowData(
        text = "Stat label",
        valueText = "10",
        maxValueText = "50",
        barItem = (BarItem(50f, UefaTheme.colors.status.success))
    )
)
