/*
 * Lays out a list of key/value items side by side in one full-width row. Each item gets an equal
 * share of the width, with a small themed gap between neighbours, and sits top-aligned in its own
 * column. The preview shows three sample items that differ only in their card colour.
 */
package com.bradara.android.core.component.ui.compose.datarow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueComponent
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun DataRowComponent(
    listKeyValueData: List<KeyValueData>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(
            space = UefaTheme.sizes.spacing.small
        ),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) on every column splits the width left after the gaps equally. With three
        // items and the small spacing s, each column gets (rowWidth − 2s) / 3. An empty list draws
        // an empty row.
        listKeyValueData.forEach { keyValueData ->
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // KeyValueComponent handles each item's own layout; the column only sizes and
                // aligns it.
                KeyValueComponent(keyValueData)
            }
        }
    }
}

@Composable
fun DataRowComponentPreview() {
    DataRowComponent(
        listOf(
            KeyValueData(
                valueText = "74%",
                firstSubtitle = "Subtitle with 2 lines",
                uiConfig = KeyValueData.UIConfig(displayCardColor = UefaTheme.colors.palette.primary)
            ),
            KeyValueData(
                valueText = "74%",
                firstSubtitle = "Subtitle with 2 lines",
                uiConfig = KeyValueData.UIConfig(displayCardColor = UefaTheme.colors.palette.secondary)
            ),
            KeyValueData(
                valueText = "74%",
                firstSubtitle = "Subtitle with 2 lines",
                uiConfig = KeyValueData.UIConfig(displayCardColor = UefaTheme.colors.palette.tertiary)
            ),
        )
    )
}
