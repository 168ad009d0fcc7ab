/*
 * Draws the penalty-shootout score in the vertical match unit, with a look chosen by the subtype
 * of the penalties data. Live data gets a tinted box, rounded only at the start, holding the score
 * in the primary colour at 0.9f alpha. Result data goes to ResultPenaltiesScoreComponent, which
 * draws bracketed scores in the typography score style. No-penalties data draws nothing at all.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BasePenaltiesScoreData
import com.bradara.feature.match.ui.data.LivePenaltiesScoreData
import com.bradara.feature.match.ui.data.NoPenaltiesScoreData
import com.bradara.feature.match.ui.data.ResultPenaltiesScoreData
import com.bradara.feature.match.ui.match.matchunit.vertical.score.ScoreBoundingBox
import com.bradara.feature.match.ui.match.matchunit.vertical.score.ScoreItemComponent
import com.bradara.feature.match.ui.match.matchunit.vertical.score.primaryColorWithAlpha
import com.bradara.feature.match.ui.match.matchunit.vertical.score.surfaceColorWithAlpha

@Composable
internal fun MatchUnitVerticalPenaltiesComponent(
    modifier: Modifier = Modifier,
    data: BasePenaltiesScoreData
) {
    when (data) {
        is LivePenaltiesScoreData -> {
            val homeScore = data.homeScore
            val awayScore = data.awayScore
            // Only the start corners are rounded, so the end edge of the live box stays square.
            val scoreBackgroundShape = RoundedCornerShape(
                topStart = UefaTheme.sizes.corners.base,
                bottomStart = UefaTheme.sizes.corners.base
            )

            ScoreBoundingBox(
                modifier = modifier,
                color = surfaceColorWithAlpha(),
                shape = scoreBackgroundShape
            ) {
                // Unlike the result branch, no style or showBrackets is passed here, so this call
                // leaves those to ScoreItemComponent's defaults.
                ScoreItemComponent(
                    color = primaryColorWithAlpha(0.9f),
                    homeScore = homeScore,
                    awayScore = awayScore
                )
            }
        }

        is ResultPenaltiesScoreData -> {
            // The caller's modifier is passed straight through, so live and result scores take the
            // same size and position from the parent.
            ResultPenaltiesScoreComponent(
                modifier = modifier,
                data = data
            )
        }

        is NoPenaltiesScoreData -> {
            // no score
        }
    }
}

/**
 * The bounding box gets Color.Unspecified as its colour. This function is public while the entry
 * point above is internal, so it can be called directly with result data.
 */
@Composable
fun ResultPenaltiesScoreComponent(
    modifier: Modifier = Modifier,
    data: ResultPenaltiesScoreData
) = ScoreBoundingBox(modifier, Color.Unspecified) {
    // Unlike the live branch, no surfaceColorWithAlpha background or start-rounded shape is passed
    // here. The text uses the primary colour with each score in brackets.
    ScoreItemComponent(
        color = UefaTheme.colors.text.primary,
        homeScore = data.homeScore,
        awayScore = data.awayScore,
        style = UefaTheme.typography.score,
        showBrackets = true
    )
}
