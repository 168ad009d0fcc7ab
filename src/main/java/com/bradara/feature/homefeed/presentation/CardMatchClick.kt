/*
 * On a tap on a home feed match card, opens match detail for its match, competition, season and
 * phase, then tells the view model about the click in a coroutine.
 */
package com.bradara.feature.homefeed.presentation

import androidx.lifecycle.viewModelScope
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.match.presentation.navigation.MatchDetailOpenerData
import kotlinx.coroutines.launch

class CardMatchClick(
    private val viewModel: HomeFeedV2ViewModel
) : Function1<HFMatchCardUiModel, Unit> {
    override fun invoke(hfMatchCardUiModel: HFMatchCardUiModel) {
        val matchUnit = hfMatchCardUiModel.unitUiModel
        // Throws a NullPointerException if the match unit has no general info, and in that case
        // nothing is opened.
        viewModel.cardsOpenersService.matchDetailOpener.open(
            MatchDetailOpenerData(
                matchUnit.matchId,
                matchUnit.generalInfo!!.matchCompetitionId,
                matchUnit.generalInfo!!.seasonYear,
                true,
                null,
                false,
                matchUnit.generalInfo!!.phase
            )
        )
        viewModel.viewModelScope.launch { viewModel.onMatchCardClicked(hfMatchCardUiModel) }
    }
}
