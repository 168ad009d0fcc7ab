/*
 * Renders the header of a horizontal match unit, picking a layout from the runtime subtype of the
 * header data. Season data gets a centred venue row and an optional title line. Historical data
 * gets a column holding the left title, then the lineups badge, then the right title. Every text
 * line goes through HeaderText, so all header lines share one typography, colour and centred
 * alignment.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.bradara.android.core.component.ui.compose.player.DotDivider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BaseMatchUnitHeaderData
import com.bradara.feature.match.ui.data.HistoricalMatchHeaderData
import com.bradara.feature.match.ui.data.SeasonMatchHeaderData

@Composable
internal fun MatchUnitHeaderComponent(
    modifier: Modifier = Modifier,
    headerData: BaseMatchUnitHeaderData,
) {
    // Any other subtype of the header data renders nothing, so the header then takes no space at
    // all.
    when (headerData) {
        is SeasonMatchHeaderData -> SeasonMatchHeaderComponent(modifier, headerData)
        is HistoricalMatchHeaderData -> HistoricalMatchHeaderComponent(modifier, headerData)
        else -> Unit
    }
}

@Composable
fun SeasonMatchHeaderComponent(
    modifier: Modifier = Modifier,
    data: SeasonMatchHeaderData,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The row spans the full width, so its items are centred as a group across the whole
        // header, with an xxSmall gap between neighbours.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    top = UefaTheme.sizes.margins.medium,
                    bottom = UefaTheme.sizes.margins.xxSmall
                ),
            horizontalArrangement = Arrangement.spacedBy(
                space = UefaTheme.sizes.margins.xxSmall,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            data.stadiumName?.let { HeaderText(text = it) }
            // The dot divider belongs to the city, not the stadium, so a city with no stadium
            // makes the row start with a dot. The city text also adds a medium start padding on
            // top of the row's xxSmall gap.
            data.cityName?.let {
                DotDivider(UefaTheme.colors.content.secondary)
                HeaderText(Modifier.padding(start = UefaTheme.sizes.margins.medium), it)
            }
        }
        // An empty title skips the whole line, so no blank text row takes up height.
        if (data.title.isNotEmpty()) {
            HeaderText(
                text = data.title,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .wrapContentHeight(align = Alignment.CenterVertically),
            )
        }
    }
}

@Composable
fun HistoricalMatchHeaderComponent(
    modifier: Modifier = Modifier,
    data: HistoricalMatchHeaderData,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Inside this Column, weight splits height, not width. Each side title gets half of the
        // leftover vertical space: the left one fills its share, while the right one (fill =
        // false) only grows to its own height.
        data.leftMatchHeaderData.title1?.let {
            HeaderText(
                text = it,
                modifier = Modifier
                    .wrapContentWidth(align = Alignment.Start)
                    .wrapContentHeight(align = Alignment.CenterVertically)
                    .weight(weight = 0.5f, fill = true),
            )
        }
        // The badge sits between the two titles and appears only when a match label is present.
        data.matchLabel?.let {
            MatchUnitLineupsAvailableComponent(
                linupsLabel = it
            )
        }
        data.rightMatchHeaderData.title1?.let {
            HeaderText(
                text = it,
                modifier = Modifier
                    .wrapContentWidth(align = Alignment.End)
                    .wrapContentHeight(align = Alignment.CenterVertically)
                    .weight(weight = 0.5f, fill = false),
            )
        }
    }
}

@Composable
fun HeaderText(
    modifier: Modifier = Modifier,
    text: String,
) {
    // Centred alignment matters when a line wraps or when the modifier gives more width than the
    // text needs, as the full-width title does.
    Text(
        text = text,
        modifier = modifier,
        style = UefaTheme.typography.paragraph,
        color = UefaTheme.colors.content.secondary,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun MatchUnitHeaderComponentPreview() {
    // Going through the dispatcher with a SeasonMatchHeaderData, the preview shows the season
    // branch with two null arguments.
    MatchUnitHeaderComponent(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight(),
        headerData = SeasonMatchHeaderData("1st leg: 1-0", null, null)
    )
}
