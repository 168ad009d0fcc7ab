/*
 * Lazy-list item that draws the key steps component for a KeyStepsUIModel and routes its three
 * interactions to the view model. Main-step and show-more-step clicks carry the clicked step,
 * while the show-more tap carries nothing. Each interaction goes through its own small handler
 * class.
 */
package com.bradara.feature.ticketing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bradara.feature.ticketing.ui.keysteps.StepsComponent
import com.bradara.feature.ticketing.ui.models.KeyStepsUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel

internal class KeyStepsItemContent(
    private val keyStepsModel: KeyStepsUIModel,
    private val viewModel: TicketingViewModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        // New handler objects are built each time this item composes. Each one holds only the view
        // model.
        StepsComponent(
            keyStepsUIModel = keyStepsModel,
            onMainStepClicked = KeyStepsMainStepClick(
                viewModel
            ),
            onShowMoreStepClicked = KeyStepsShowMoreStepClick(
                viewModel
            ),
            onShowMoreClicked = KeyStepsShowMoreClick(viewModel)
        )
    }
}
