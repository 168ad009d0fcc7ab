/*
 * Stacks an animated progress bar above a row of key-value cards, both taken from one data object.
 * The component first checks that the bar list and the key-value list have the same length, and
 * throws IllegalArgumentException if they do not. It then lays out the bar, a spacer and the data
 * row from top to bottom at full width. The preview builds two 10 and 90 percent segments and two
 * cards in the same two accent colours.
 */
package com.bradara.android.core.component.ui.compose.barkeyvalue

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bradara.android.core.component.ui.compose.animations.DefaultAnimatedProgressBar
import com.bradara.android.core.component.ui.compose.bars.BarItem
import com.bradara.android.core.component.ui.compose.datarow.DataRowComponent
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun BarWitthKeyValueComponent(barWithKeyValueData: BarWithKeyValueData) {
    // Equal sizes fall into the empty branch and nothing happens. For example, two bars with three
    // cards throws before anything is laid out, while two empty lists pass.
    when (barWithKeyValueData.listBarItems.size) {
        barWithKeyValueData.listKeyValueData.size -> {}
        else -> throw IllegalArgumentException("BarWithKeyValueData must contain list of bar items with same size as the list of key value data.")
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DefaultAnimatedProgressBar(barWithKeyValueData.listBarItems)
        // Padding on an empty Spacer adds the medium spacing on every side, so the gap is twice
        // that spacing.
        Spacer(modifier = Modifier.padding(UefaTheme.sizes.spacing.medium))
        DataRowComponent(barWithKeyValueData.listKeyValueData)
    }
}

@Preview
@Composable
fun BarWitthKeyValueComponentPreview() {
    // The two segments use the same colours, in the same order, as the two cards below them.
    val listBarData = listOf(
        BarItem(
            percentage = 10f,
            color = UefaTheme.colors.accent.primary,
        ),
        BarItem(
            percentage = 90f,
            color = UefaTheme.colors.accent.secondary,
        ),
    )

    val firstKeyValueData = KeyValueData(
        valueText = "75%",
        firstSubtitle = "This is a random text",
        secondSubtitle = null,
        uiConfig = KeyValueData.UIConfig(
            displayCardColor = UefaTheme.colors.accent.primary,
        ),
    )

    val secondKeyValueData = KeyValueData(
        valueText = "75%",
        firstSubtitle = "This is a random text",
        secondSubtitle = null,
        uiConfig = KeyValueData.UIConfig(
            displayCardColor = UefaTheme.colors.accent.secondary,
        ),
    )
    val barKeyValueList = listOf(firstKeyValueData, secondKeyValueData)

    BarWitthKeyValueComponent(
        barWithKeyValueData = BarWithKeyValueData(
            listBarItems = listBarData,
            listKeyValueData = barKeyValueList,
        ),
    )
}
