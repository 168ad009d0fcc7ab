package com.bradara.feature.match.presentation.bracket

import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.ui.data.MatchUnitUiModel

/**
 * Turns a match of the match API into the match unit the bracket draws.
 */
interface IMatchToMatchUnitMapper {
    fun mapToMatchUnit(match: Match): MatchUnitUiModel
}
