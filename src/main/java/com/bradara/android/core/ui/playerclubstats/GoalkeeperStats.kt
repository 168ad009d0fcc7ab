/*
 * Renders a goalkeeper's club statistics as a full-width vertical column: an optional headline
 * key-value, the aggregated stats, a label-value table, an optional donut chart with legend, and
 * an optional single data row. The parameter type is the imported GoalkeepingStats model, which
 * this composable shares its name with. Each optional section appears only when its stat on the
 * model is non-null, so missing stats drop out of the column instead of leaving empty
 * placeholders.
 */
package com.bradara.android.core.ui.playerclubstats

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueComponent
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowComponent
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowData
import com.bradara.android.core.component.ui.compose.stats.DonutChartWithListLegend
import com.bradara.android.core.component.ui.compose.stats.LabelValueItem
import com.bradara.android.core.component.ui.compose.stats.VerticalLabelValueTable
import com.bradara.android.core.ui.club.stats.GoalkeepingStats
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun GoalkeepingStats(stats: GoalkeepingStats) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Passes the formatted value first, then the display name, and null as the third
        // KeyValueData argument, with label typography and start alignment in the UI config.
        stats.primaryStat?.let { primary ->
            KeyValueComponent(
                KeyValueData(
                    primary.formattedValue(),
                    primary.displayName,
                    null,
                    KeyValueData.UIConfig(
                        keyTypography = UefaTheme.typography.label,
                        textAlign = TextAlign.Start
                    )
                )
            )
        }

        // This large spacer is emitted even when primaryStat is null, so the aggregated block is
        // always preceded by a gap.
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.large))

        AggregatedStats(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.medium),
            aggregatedStats = stats.aggregatedStats
        )

        // The table takes its rows straight from stats.labelValueItems and receives 2 as its third
        // argument.
        VerticalLabelValueTable(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.medium),
            labelValueItemList = stats.labelValueItems,
            2
        )

        stats.secondaryStat?.let { secondary ->
            DonutChartWithListLegend(
                modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.medium),
                primary = secondary.let {
                    // Requires a non-null displayName on the secondary stat; only that stat feeds
                    // the chart's primary item, while the legend entries come separately from
                    // stats.legendItems.
                    LabelValueItem(it.displayName!!, it.formattedValue())
                },
                secondaries = stats.legendItems
            )
        }

        // The tertiary row is padded vertically twice, once by the wrapping Box and again by the
        // row itself, and the trailing large spacer is added only when this row is shown.
        stats.tertiaryStat?.let { tertiary ->
            Box(
                modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.medium)
            ) {
                SingleDataRowComponent(
                    modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.medium),
                    singleDataRowData = SingleDataRowData(
                        text = tertiary.displayName!!,
                        rightText = tertiary.formattedValue(),
                        textAlign = TextAlign.Start
                    )
                )
            }

            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.large))
        }
    }
}
