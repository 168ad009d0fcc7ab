/*
 * Renders a match header as a centered column of one or two theme-styled text lines.
 * MatchUnitHeaderComponent checks the concrete header type. HistoricalMatchHeaderData gives the
 * title plus secundaryTitle with an xs3 top gap, and any other variant gives only the title. Every
 * line goes through the private HeaderText, so color, alignment and typography are set in one
 * place.
 */
package com.bradara.android.core.component.ui.compose.match.header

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
import androidx.compose.ui.tooling.preview.Preview
import com.bradara.android.core.theme.compose.UefaTheme

/**
 * Applies fillMaxWidth and wrapContentHeight again after the caller's modifier, so each line is
 * full width with centered text.
 */
@Composable
private fun HeaderText(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        color = UefaTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = UefaTheme.typography.xs_110_System
    )
}

@Composable
fun MatchUnitHeaderComponent(
    modifier: Modifier = Modifier,
    headerData: BaseMatchUnitHeaderData
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The smart cast makes secundaryTitle readable; any other subtype, including one added
        // later, falls to the title-only branch.
        if (headerData is HistoricalMatchHeaderData) {
            HeaderText(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = headerData.title
            )
            HeaderText(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        top = UefaTheme.sizes.spacing.xs3
                    ),
                text = headerData.secundaryTitle
            )
        } else {
            HeaderText(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = headerData.title
            )
        }
    }
}

/**
 * Uses the season variant, so only the single-line branch appears in this preview.
 */
@Preview
@Composable
fun MatchUnitHeaderComponentPreview() {
    MatchUnitHeaderComponent(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        headerData =
            SeasonMatchHeaderData(
                title = "1st leg: 1-0"
            )
    )
}
