/*
 * Runs the click listener of a head-to-head mini card view model for the home team action.
 */
package com.bradara.ucl.di

import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.HeadToHeadMiniCardViewModel

/**
 * A view model of any other type makes the cast throw ClassCastException.
 */
class HeadToHeadHomeTeamClickAction(
    private val viewModel: Any,
) : () -> Unit {
    override fun invoke() {
        (viewModel as HeadToHeadMiniCardViewModel).clickListener.invoke()
    }
}
