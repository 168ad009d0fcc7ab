/*
 * Lays out table items as a grid of KeyValueComponent cells that are filled row by row but drawn
 * as equal-weight columns side by side. Item n lands in column n mod columns and row n / columns,
 * and each Column stacks its cells with medium spacing. Within a row, a cell's first-subtitle slot
 * gets a blank whenever any item in that row shows an average per match, so cells in the same row
 * keep matching heights.
 */
package com.bradara.android.core.component.ui.compose.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueComponent
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.feature.core.panenka.compose.UefaTheme

import kotlin.math.ceil

@Composable
fun VerticalLabelValueTable(
    modifier: Modifier = Modifier,
    data: List<LabelValueTableItem>,
    columns: Int
) {
    // Nothing is drawn for an empty list or zero columns, and the zero check also guards the
    // division below.
    if (data.isEmpty() || columns == 0) return

    // Rounds up so that a partial last row still counts: 5 items in 2 columns give ceil(2.5) = 3
    // rows.
    val rows = ceil(data.size.toDouble() / columns).toInt()

    Box(modifier = modifier) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.medium),
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .wrapContentSize()
                .padding(bottom = UefaTheme.sizes.spacing.medium)
        ) {
            // Each pass builds one vertical column, and i is the column index used to pick that
            // column's items.
            repeat(times = columns) { i ->
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.medium),
                    horizontalAlignment = Alignment.Start
                ) {
                    repeat(rows) { rIndex ->

                        // True if any item in this row shows an average per match, so the rows stay aligned
                        val hasAPM = run {
                            var temp = false
                            for (n in 0 until columns) {
                                // Row-major index of the n-th cell in row rIndex; an index past
                                // the end means this row is short.
                                val tempIndex = rIndex * columns + n

                                if ((tempIndex < data.size) && data[tempIndex].showAveragePerMatch) {
                                    temp = true
                                    break
                                }
                            }
                            temp
                        }

                        // With 2 columns, column 1 at row 2 maps to index 5, which is out of range
                        // for 5 items, so that cell is left empty.
                        val dataIndex = rIndex * columns + i

                        if (dataIndex < data.size) {

                            val item = data[dataIndex]

                            KeyValueComponent(
                                data = KeyValueData(
                                    valueText = item.valueDisplayString,
                                    secondSubtitle = item.displayName,
                                    firstSubtitle = run {
                                        if( item.showAveragePerMatch ) {
                                            // A shown average with no string still yields a blank,
                                            // so the subtitle line keeps its space.
                                            item.averagePerMatchString?.resolveComposable() ?: " "
                                        } else {
                                            // The blank keeps this cell level with a neighbour in
                                            // the same row that shows an average; null drops the
                                            // line when no item in the row does.
                                            if( hasAPM ) " " else null
                                        }
                                    },
                                    uiConfig = KeyValueData.UIConfig(
                                        displayCardColor = if( item.showCardColor ) item.cardColor else null,
                                        valueTextAlignment = TextAlign.Start,
                                        secondSubtitleTextAlignment = KeyValueData.UIConfig.SecondSubtitleTextAlignment.Start
                                    )
                                )
                            )

                        }
                    }
                }

            }
        }

    }

}
