/*
 * Draws a medium-size match unit as a centered column: an optional header, a row with home team,
 * score and away team, and an optional footer. MatchUnitSizeMComponent builds the column, handles
 * taps, and passes MatchSize.M to the content and footer rows. It fades the header, and most
 * footers, with headerAlpha. It reports the header's measured height in dp through onSizeMeasured.
 * HeaderRow and FooterRow emit nothing when their data is null, so a missing header or footer
 * takes no space.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.feature.match.ui.data.BaseMatchUnitFooterData
import com.bradara.feature.match.ui.data.BaseMatchUnitHeaderData
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.PenaltiesFooterData
import com.bradara.feature.match.ui.data.ResultPenaltiesFooterData
import com.bradara.feature.match.ui.match.matchunit.MatchSize

@Composable
fun ContentRow(
    modifier: Modifier,
    data: MatchUnitUiModel,
    matchUnitPlacement: MatchUnitPlacement,
    matchSize: MatchSize,
    translations: MatchItemTranslations? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both team cells use weight(1f), so they split the width left after the fixed score cell
        // equally; on a 300dp row each gets 134dp.
        MatchUnitTeamComponent(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            data = data.matchTeamData.homeTeam,
            matchUnitPlacement = matchUnitPlacement
        )

        // The fixed 32.dp width keeps the score cell the same size whatever the team data holds.
        MatchUnitMScoreComponent(
            modifier = Modifier
                .width(32.dp),
            data = data.scoreData,
            matchSize = matchSize,
            translations = translations
        )

        MatchUnitTeamComponent(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            data = data.matchTeamData.awayTeam,
            matchUnitPlacement = matchUnitPlacement
        )
    }
}

@Composable
fun FooterRow(
    modifier: Modifier,
    footerData: BaseMatchUnitFooterData?,
    matchUnitPlacement: MatchUnitPlacement,
    matchSize: MatchSize,
    translations: MatchItemTranslations? = null,
) {
    // A null footer skips the composable entirely rather than drawing an empty one.
    footerData?.let {
        MatchUnitFooterComponent(
            modifier = modifier,
            footerData = it,
            matchSize = matchSize,
            translations = translations,
            matchUnitPlacement = matchUnitPlacement
        )
    }
}

@Composable
fun HeaderRow(modifier: Modifier, headerData: BaseMatchUnitHeaderData?) {
    // With no header nothing is laid out, so the caller's onGloballyPositioned modifier never
    // runs.
    headerData?.let {
        MatchUnitHeaderComponent(
            modifier = modifier,
            headerData = it
        )
    }
}

@Composable
fun MatchUnitSizeMComponent(
    modifier: Modifier = Modifier,
    headerAlpha: Float,
    data: MatchUnitUiModel,
    translations: MatchItemTranslations? = null,
    onSizeMeasured: (Dp) -> Unit = {},
    matchUnitPlacement: MatchUnitPlacement
) {
    // The context is read here during composition because the click lambda is not composable and
    // cannot read LocalContext itself.
    val context = LocalContext.current

    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .then(
                Modifier.clickable(onClick = {
                    if (matchUnitPlacement != MatchUnitPlacement.MATCH_DETAIL_HEADER) {
                        // Taps do nothing in the match detail header placement.
                        data.onMatchClick(context)
                    }
                })
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        val density = LocalDensity.current
        // Report zero height when there is no header.
        LaunchedEffect(data.headerData) {
            // This is the only size report when the header is null, since no header layout exists
            // to measure; keying on headerData re-runs it whenever the header changes.
            if (data.headerData == null) onSizeMeasured(0.dp)
        }
        HeaderRow(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(headerAlpha)
                .onGloballyPositioned { coordinates ->
                    val heightPx = coordinates.size.height
                    // Converts pixels with the current density; for example, 96 px at density 2.0
                    // gives 48.dp.
                    val heightDp = with(density) { heightPx.toDp() }
                    // This runs after every layout placement of the header, so the callback may
                    // receive the same height repeatedly.
                    onSizeMeasured(heightDp)
                },
            headerData = data.headerData
        )
        ContentRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            data = data,
            matchUnitPlacement = matchUnitPlacement,
            matchSize = MatchSize.M,
            translations = translations
        )

        // wrapContentWidth sizes the footer to its content, so the column's CenterHorizontally
        // alignment centers it.
        val footerModifier = Modifier
            .wrapContentWidth()
            .padding(top = 4.dp)
        FooterRow(
            modifier = footerModifier
                .alpha(
                    if (data.footerData is PenaltiesFooterData || data.footerData is ResultPenaltiesFooterData) {
                        // Penalty footers stay fully opaque even while the header fades; any other
                        // footer follows headerAlpha, so 0.3 gives 0.3 opacity.
                        1f
                    } else {
                        headerAlpha
                    }
                ),
            footerData = data.footerData,
            matchUnitPlacement = matchUnitPlacement,
            matchSize = MatchSize.M,
            translations = translations
        )
    }
}
