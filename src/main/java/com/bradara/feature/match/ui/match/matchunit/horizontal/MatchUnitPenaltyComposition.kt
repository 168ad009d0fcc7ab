/*
 * Draws a penalty shootout row: both sides' scored counts sit centred at the top, with the home
 * list of penalty outcomes to their left and the away list to their right. The counts come from
 * the same lists that are drawn beside them, so the two always agree. Only the text style of the
 * counts depends on the match size.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.PenaltiesFooterData.PenaltyType
import com.bradara.feature.match.ui.match.matchunit.MatchSize

@Composable
fun MatchUnitPenaltyComposition(
    modifier: Modifier,
    homePenalties: List<PenaltyType>,
    awayPenalties: List<PenaltyType>,
    matchSize: MatchSize
) {
    ConstraintLayout(modifier = modifier) {
        val (scoreRef, homePenaltiesRef, awayPenaltiesRef) = createRefs()

        // Only SCORED entries are counted: a list holding three SCORED among five entries gives 3,
        // and an empty list gives 0.
        val homeScore = homePenalties.count { it == PenaltyType.SCORED }
        val awayScore = awayPenalties.count { it == PenaltyType.SCORED }

        MatchUnitPenaltyScoreComponent(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(scoreRef) {
                    // The score block is tied to both parent edges, so it is centred; the two
                    // lists are then placed relative to it.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            homeScore = homeScore,
            awayScore = awayScore,
            backgroundColor = UefaTheme.colors.penalties.scored,
            contentColor = UefaTheme.colors.score.away,
            textStyle = textStyleForSize(matchSize)
        )
        MatchUnitPenaltiesComponent(
            modifier = Modifier
                .constrainAs(homePenaltiesRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // Ending at the score's start keeps the home list in the space left of the
                    // centred score.
                    end.linkTo(scoreRef.start)
                }
                .wrapContentSize()
                .padding(start = 16.dp, top = 4.dp, end = 16.dp),
            penalties = homePenalties
        )
        MatchUnitPenaltiesComponent(
            modifier = Modifier
                .constrainAs(awayPenaltiesRef) {
                    top.linkTo(parent.top)
                    // This mirrors the home list, filling the space between the score's end and
                    // the parent's end.
                    start.linkTo(scoreRef.end)
                    end.linkTo(parent.end)
                }
                .wrapContentSize()
                .padding(start = 16.dp, top = 4.dp, end = 16.dp),
            penalties = awayPenalties
        )
    }
}

@Composable
fun textStyleForSize(matchSize: MatchSize): TextStyle {
    // This when is used as a value, so it must cover every MatchSize; a new size will not compile
    // until it gets a branch here.
    return when (matchSize) {
        MatchSize.M -> UefaTheme.typography.smallPenaltyTextStyle
        MatchSize.L -> UefaTheme.typography.largePenaltyTextStyle
    }
}
