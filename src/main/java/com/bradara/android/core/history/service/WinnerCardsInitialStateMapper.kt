/*
 * Sets the starting state of the winners cards by expanding the first card and marking the last
 * card as seen, then returns the same list. With a single card both calls act on it, and an empty
 * list is returned untouched.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryWinnersCardHeaderViewModel

internal object WinnerCardsInitialStateMapper : Function1<List<HistoryWinnersCardHeaderViewModel>, List<HistoryWinnersCardHeaderViewModel>> {

    override fun invoke(winners: List<HistoryWinnersCardHeaderViewModel>): List<HistoryWinnersCardHeaderViewModel> {
        if (winners.isNotEmpty()) {
            // Expand the first card.
            winners[0].expand()
            // Mark the last card as seen.
            winners[winners.size - 1].markAsSeen()
        }
        return winners
    }
}
