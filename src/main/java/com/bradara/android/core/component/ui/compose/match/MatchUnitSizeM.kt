/*
 * Renders a medium-size match card as a clickable, padded column that stacks an optional header, a
 * score row with the home and away teams on either side, and an optional footer. The header and
 * footer are omitted when their data is null. A click passes the current Android context to the
 * card's optional callback.
 */
package com.bradara.android.core.component.ui.compose.match

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bradara.android.core.component.ui.compose.match.data.BaseMatchUnitData
import com.bradara.android.core.component.ui.compose.match.footer.BaseMatchUnitFooterData
import com.bradara.android.core.component.ui.compose.match.footer.MatchUnitFooterComponent
import com.bradara.android.core.component.ui.compose.match.header.BaseMatchUnitHeaderData
import com.bradara.android.core.component.ui.compose.match.header.MatchUnitHeaderComponent

@Composable
private fun ContentRow(modifier: Modifier, data: BaseMatchUnitData) {
    ConstraintLayout(modifier = modifier) {
        val (scoreRef, homeRef, awayRef) = createRefs()
        // The score is linked to all four parent edges, so it sits centred both ways, and both
        // team slots are placed relative to it.
        MatchUnitScoreComponent(
            modifier = Modifier
                .constrainAs(scoreRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                }
                .height(32.dp),
            data = data.scoreData,
        )
        MatchUnitTeamComponent(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(homeRef) {
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                    // Bias 1 keeps the home team pushed against the score
                    linkTo(start = parent.start, end = scoreRef.start, bias = 1f)
                    // fillToConstraints sizes the home slot to the gap between the parent's start
                    // and the score's start, so the score's width decides how much room the team
                    // gets.
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
            data = data.matchTeamData.homeTeam,
        )
        // The away slot mirrors the home slot, spanning from the score's end to the parent's end.
        MatchUnitTeamComponent(
            modifier = Modifier
                .constrainAs(awayRef) {
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                    // Bias 0 keeps the away team pushed against the score
                    linkTo(start = scoreRef.end, end = parent.end, bias = 0f)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
            data = data.matchTeamData.awayTeam,
        )
    }
}

@Composable
private fun FooterRow(modifier: Modifier, data: BaseMatchUnitFooterData?) {
    // A null footer emits nothing, so its 4.dp top padding (carried on the passed modifier) also
    // disappears.
    data?.let {
        MatchUnitFooterComponent(
            modifier = modifier,
            footerData = it,
        )
    }
}

@Composable
private fun HeaderRow(modifier: Modifier, data: BaseMatchUnitHeaderData?) {
    // As with the footer, a null header leaves no empty space, and the content row then sits
    // directly under the column's top padding.
    data?.let {
        MatchUnitHeaderComponent(
            modifier = modifier,
            headerData = it,
        )
    }
}

@Composable
fun MatchUnitSizeMComponent(
    modifier: Modifier = Modifier,
    data: BaseMatchUnitData,
) {
    // The context is read during composition so the click lambda can hand it to onMatchClick. The
    // card stays clickable even when onMatchClick is null, and a click then does nothing.
    val context = LocalContext.current

    // clickable comes before padding, so the touch area includes the 16.dp and 12.dp padding.
    Column(
        modifier = modifier
            .clickable { data.onMatchClick?.invoke(context) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HeaderRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            data = data.headerData,
        )
        ContentRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 4.dp),
            data = data,
        )
        // The footer wraps its content rather than filling the width, so the column's
        // CenterHorizontally alignment centres it.
        FooterRow(
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 4.dp),
            data = data.footerData,
        )
    }
}
