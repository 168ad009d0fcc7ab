/*
 * Renders horizontal bar rows between two dividers, one HorizontalCompleteDataRowComponent per
 * item in input order. Every bar uses the theme's primary chart color, so rows differ only in
 * label, value text, fill and icon.
 */
package com.bradara.android.core.component.ui.compose.stats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.bars.BarItem
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.listvalues.HorizontalCompleteDataRowComponent
import com.bradara.android.core.component.ui.compose.listvalues.HorizontalCompleteDataRowData
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun HorizontalBarChartList(data: List<HorizontalBarChartItem>) {
    // With no items nothing is drawn, so no dividers appear around an empty list.
    if (data.isEmpty()) {
        return
    }

    Column(
        modifier = Modifier,
    ) {
        // The top divider has medium spacing above and below it.
        DividerComponent(
            modifier = Modifier.padding(
                top = UefaTheme.sizes.spacing.medium,
                bottom = UefaTheme.sizes.spacing.medium,
            ),
        )
        // Inside the loop, data is a single item because the lambda parameter shadows the list. A
        // null icon gives a row with no painter. Otherwise the resource id is turned into a
        // painter.
        data.forEach { data ->

            HorizontalCompleteDataRowComponent(
                HorizontalCompleteDataRowData(
                    text = data.label,
                    valueText = data.valueDisplayString,
                    barItem = BarItem(
                        data.percentageValue,
                        UefaTheme.colors.chart.primary,
                    ),
                    icon = data.icon?.let { iconRes ->
                        drawablePainter(iconRes)
                    },
                ),
            )
        }
        // The large top padding leaves more room between the last row and this closing divider
        // than the top divider has.
        DividerComponent(
            modifier = Modifier.padding(
                top = UefaTheme.sizes.spacing.large,
                bottom = UefaTheme.sizes.spacing.medium,
            ),
        )
    }
}
