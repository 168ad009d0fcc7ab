/*
 * Runs the click listener of a form guide mini card view model when invoked.
 */
package com.bradara.ucl.di

import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardFormGuideViewModel

/**
 * A view model of any other type makes the cast throw ClassCastException.
 */
class MiniCardFormGuideClickAction(
    private val viewModel: Any,
) : () -> Unit {
    override fun invoke() {
        (viewModel as MiniCardFormGuideViewModel)
            .onClickListener
            .invoke()
    }
}
