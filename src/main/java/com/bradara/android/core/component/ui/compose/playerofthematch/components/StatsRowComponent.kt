/*
 * Shows a list of label/value statistics as one VerticalLabelValueTable, centred in a Box and
 * padded with the theme's horizontal and vertical sizes. It holds no state, and the caller
 * supplies the items.
 */
package com.bradara.android.core.component.ui.compose.playerofthematch.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.stats.LabelValueTableItem
import com.bradara.android.core.component.ui.compose.stats.VerticalLabelValueTable
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun StatsRowComponent(statistics: List<LabelValueTableItem>) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        // The column count equals the item count, so each statistic gets its own column; three
        // items give three columns.
        VerticalLabelValueTable(
            modifier = Modifier
                .padding(
                    horizontal = UefaTheme.sizes.horizontalPadding,
                    vertical = UefaTheme.sizes.verticalPadding
                ),
            data = statistics,
            columns = statistics.size,
        )
    }
}
