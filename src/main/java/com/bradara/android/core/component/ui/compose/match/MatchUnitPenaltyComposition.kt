/*
 * Lays out a penalty shootout summary with a score centered at the top, the home penalty list to
 * its left and the away list to its right. The score is constrained to both parent edges, so it
 * sits centered, and each side list is constrained between one parent edge and the score's nearest
 * edge.
 */
package com.bradara.android.core.component.ui.compose.match

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bradara.android.core.component.ui.compose.match.footer.PenaltiesFooterData

@Composable
fun MatchUnitPenaltyComposition(
    modifier: Modifier,
    homePenalties: List<PenaltiesFooterData.PenaltyType>,
    awayPenalties: List<PenaltiesFooterData.PenaltyType>,
) {
    ConstraintLayout(modifier = modifier) {
        val (totalGoalsRef, homePenaltiesRef, awayPenaltiesRef) = createRefs()
        // Each side's score is the count of SCORED entries in its list. For example, [SCORED,
        // MISSED, SCORED] shows 2, and an empty list shows 0.
        MatchUnitPenaltyScoreComponent(
            modifier = Modifier
                .wrapContentSize()
                .height(16.dp)
                .constrainAs(totalGoalsRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            homeTeamScore = homePenalties.count { it == PenaltiesFooterData.PenaltyType.SCORED },
            awayTeamScore = awayPenalties.count { it == PenaltiesFooterData.PenaltyType.SCORED },
        )
        MatchUnitPenaltiesComponent(
            modifier = Modifier
                .constrainAs(homePenaltiesRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // Ending at the score's start keeps the home list in the space left of the
                    // score, however wide the score is.
                    end.linkTo(totalGoalsRef.start)
                }.wrapContentSize()
                .padding(
                    start = 16.dp,
                    top = 4.dp,
                    end = 16.dp,
                ),
            penalties = homePenalties,
        )
        MatchUnitPenaltiesComponent(
            modifier = Modifier
                .constrainAs(awayPenaltiesRef) {
                    top.linkTo(parent.top)
                    // Mirrors the home list: the away list starts at the score's end, so it takes
                    // the space to the right.
                    start.linkTo(totalGoalsRef.end)
                    end.linkTo(parent.end)
                }.wrapContentSize()
                .padding(
                    start = 16.dp,
                    top = 4.dp,
                    end = 16.dp,
                ),
            penalties = awayPenalties,
        )
    }
}
