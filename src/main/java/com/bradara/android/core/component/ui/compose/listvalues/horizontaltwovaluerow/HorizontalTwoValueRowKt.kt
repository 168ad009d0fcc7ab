/*
 * Draws one statistic line: a left value, a centered label and a right value in a row, with an
 * optional strip of bars on the bottom edge. HorizontalTwoValueRowComponent takes a
 * HorizontalTwoValueRowData, gives its three strings to StatsDataRow, and gives the non-null bar
 * items to BarsRow, which passes them on to BarsComponent. Both children share one fixed-height
 * Box. Each child gets its placement only through the modifier it is handed.
 */
package com.bradara.android.core.component.ui.compose.listvalues.horizontaltwovaluerow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.bars.BarItem
import com.bradara.android.core.component.ui.compose.bars.BarsComponent
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Sample call with left value 1 and right value 2, plus two bars given equal 50F values in the
 * primary and secondary bar colors.
 */
@Composable
fun HorizontalTwoValueRowComponentPreview() {
    HorizontalTwoValueRowComponent(
        HorizontalTwoValueRowData(
            leftText = "1",
            middleText = "stat label",
            rightText = "2",
            barItemLeft = BarItem(50F, UefaTheme.colors.bar.primary),
            barItemRight = BarItem(50F, UefaTheme.colors.bar.secondary)
        )
    )
}

@Composable
fun HorizontalTwoValueRowComponent(data: HorizontalTwoValueRowData) {
    // Both children sit in the same 56dp area, the text centered and the bars on the bottom edge;
    // where they overlap, the bars lie on top because they are composed later.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
    ) {
        StatsDataRow(
            modifier = Modifier.align(Alignment.Center),
            leftText = data.leftText,
            middleText = data.middleText,
            rightText = data.rightText
        )

        // Missing bar items are skipped
        val bars = listOfNotNull(
            data.barItemLeft,
            data.barItemRight
        )
        // When both bar items are null, no BarsComponent is composed at all; when only one is
        // null, the remaining item is passed alone.
        if (bars.isNotEmpty()) {
            BarsRow(
                modifier = Modifier.align(Alignment.BottomStart),
                items = bars
            )
        }
    }
}

/**
 * Stretches the bars to the full width the caller's modifier allows while keeping their own
 * height; the alignment comes from that modifier.
 */
@Composable
fun BarsRow(modifier: Modifier, items: List<BarItem>) {
    BarsComponent(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        listBarItem = items
    )
}

@Composable
fun StatsDataRow(
    modifier: Modifier,
    leftText: String,
    middleText: String,
    rightText: String
) {
    // The side values take only their text width, and the middle column's weight claims all the
    // width left over, so the label stays centered between them and wraps if it is too long.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left values
        Text(
            text = leftText,
            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
            color = UefaTheme.colors.text.primary,
            textAlign = TextAlign.Start,
            style = UefaTheme.typography.statValue
            )

        // Middle values
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = middleText, color = UefaTheme.colors.text.secondary, textAlign = TextAlign.Center, style = UefaTheme.typography.statLabel)
        }

        // Right values
        Text(
            text = rightText,
            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
            color = UefaTheme.colors.text.primary,
            textAlign = TextAlign.End,
            style = UefaTheme.typography.statValue
            )
    }
}
