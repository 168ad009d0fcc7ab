/*
 * Runs the click listener of a mini group standings card view model when invoked.
 */
package com.bradara.ucl.di

import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.CardViewGroupStandingsMiniModel

/**
 * A view model of any other type makes the cast throw ClassCastException.
 */
class CardStandingsMiniClickAction(
    private val viewModel: Any,
) : () -> Unit {
    override fun invoke() {
        (viewModel as CardViewGroupStandingsMiniModel).clickListener.invoke()
    }
}
