/*
 * Runs the click listener of a lineup mini card view model when invoked.
 */
package com.bradara.ucl.di

import com.bradara.android.core.component.ui.card.matchgroup.MiniCardLineupViewModelImpl

/**
 * A view model of any other type makes the cast throw ClassCastException.
 */
class MiniCardLineupClickAction(
    private val viewModel: Any,
) : () -> Unit {
    override fun invoke() {
        (viewModel as MiniCardLineupViewModelImpl).clickListener.invoke()
    }
}
