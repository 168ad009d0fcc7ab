/*
 * Draws the header of a vertical match unit as a top-aligned column of header lines in the
 * secondary text colour. The title line appears only when a title exists. Historical match headers
 * get one more line beneath it, and every line goes through the shared HeaderText style.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BaseMatchUnitHeaderData
import com.bradara.feature.match.ui.data.HistoricalMatchHeaderData

@Composable
fun HeaderText(modifier: Modifier, text: String?) {
    // orEmpty turns a null text into an empty string, so a null still lays out a full-width row
    // sized by the matchHeader style.
    Text(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        color = UefaTheme.colors.text.secondary,
        style = UefaTheme.typography.matchHeader,
        text = text.orEmpty(),
        textAlign = TextAlign.Start,
    )
}

@Composable
fun MatchUnitVerticalHeaderComponent(
    modifier: Modifier = Modifier,
    headerData: BaseMatchUnitHeaderData,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
        // Null and empty titles both skip this row. A header with no title that is not historical
        // therefore draws an empty column.
        if (!headerData.title.isNullOrEmpty()) {
            HeaderText(modifier = Modifier.fillMaxWidth().wrapContentHeight(), text = headerData.title)
        }

        (headerData as? HistoricalMatchHeaderData)?.let {
            // Regular top padding separates this row from the title above. With no title, the
            // padding only offsets the row from the top of the column.
            HeaderText(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = UefaTheme.sizes.dimens.regular),
                text = null,
            )
        }
    }
}
