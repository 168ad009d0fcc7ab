/*
 * Handler that passes a clicked main step straight to the view model's
 * handleOnKeyStepsMainStepClicked, with no filtering or tracking of its own.
 */
package com.bradara.feature.ticketing

import com.bradara.feature.ticketing.ui.models.KeyStepsUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel

internal class KeyStepsMainStepClick(
    private val viewModel: TicketingViewModel
) : Function1<KeyStepsUIModel.UIStep, Unit> {
    override fun invoke(step: KeyStepsUIModel.UIStep) {
        viewModel.handleOnKeyStepsMainStepClicked(step)
    }
}
