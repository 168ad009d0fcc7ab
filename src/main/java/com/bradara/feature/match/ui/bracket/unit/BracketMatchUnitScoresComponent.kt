/*
 * Lays out a bracket match unit's score area as one row, with the penalties column first and the
 * regular score column after it. Each part is left out when its data is null, so with both null
 * the row is empty.
 */
package com.bradara.feature.match.ui.bracket.unit

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bradara.feature.match.ui.data.BasePenaltiesScoreData
import com.bradara.feature.match.ui.data.GenericMatchUnitScoreData
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitVerticalPenaltiesComponent
import com.bradara.feature.match.ui.match.matchunit.vertical.score.MatchUnitVerticalScoreComponent

@Composable
internal fun BracketMatchUnitScoresComponent(
    modifier: Modifier = Modifier,
    penaltiesData: BasePenaltiesScoreData? = null,
    scoreData: GenericMatchUnitScoreData? = null
) {
    Row(
        modifier = modifier
    ) {

        penaltiesData?.let {

            // Both columns fill the row's full height but take only the width their content needs,
            // so the penalties and score columns line up top to bottom.
            MatchUnitVerticalPenaltiesComponent(
                Modifier.fillMaxHeight(1f).wrapContentWidth(), it)
        }
        scoreData?.let { scoreData ->
            MatchUnitVerticalScoreComponent(
                Modifier.fillMaxHeight(1f).wrapContentWidth(),
                scoreData
            )
        }
    }
}
