/*
 * Renders label/value pairs as a vertical list of SingleDataRowComponent rows, with the label as
 * the row text and the value as its right text, separated by dividers. The caller's modifier
 * applies only to the enclosing Column, and each row gets its own small vertical theme padding.
 */
package com.bradara.android.core.component.ui.compose.stats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowComponent
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowData
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun HorizontalLabelValueList(
    modifier: Modifier = Modifier,
    data: List<LabelValueItem>
) {
    // An empty list emits nothing at all, not even the Column.
    if (data.isEmpty()) return

    Column(
        modifier = modifier.wrapContentHeight(),
        horizontalAlignment = Alignment.Start
    ) {
        data.forEachIndexed { i, item ->
            SingleDataRowComponent(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = UefaTheme.sizes.spacing.small),
                data = SingleDataRowData(text = item.label, rightText = item.value, textAlignment = TextAlign.Start)
            )

            // Dividers go only between rows: three items get dividers after indices 0 and 1, and
            // none after the last.
            if( i != data.lastIndex) DividerComponent()
        }
    }
}
