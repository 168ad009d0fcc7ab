/*
 * Parameterless handler that forwards the show-more tap to handleOnKeyStepsShowMoreClicked on the
 * view model.
 */
package com.bradara.feature.ticketing

import com.bradara.feature.ticketing.viewmodel.TicketingViewModel

internal class KeyStepsShowMoreClick(
    private val viewModel: TicketingViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.handleOnKeyStepsShowMoreClicked()
    }
}
