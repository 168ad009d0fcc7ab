/*
 * Runs the click listener of a statistics mini card view model when invoked.
 */
package com.bradara.ucl.di

import com.bradara.android.core.component.ui.card.matchgroup.MiniCardStatisticsViewModelImpl

/**
 * A view model of any other type makes the cast throw ClassCastException.
 */
class MiniCardStatisticsClickAction(
    private val viewModel: Any,
) : () -> Unit {
    override fun invoke() {
        (viewModel as MiniCardStatisticsViewModelImpl).clickListener.invoke()
    }
}
