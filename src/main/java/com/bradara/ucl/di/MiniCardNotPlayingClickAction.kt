/*
 * Calls onClick on a not-playing mini card view model when invoked.
 */
package com.bradara.ucl.di

import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardNotPlayingViewModel

/**
 * A view model of any other type makes the cast throw ClassCastException.
 */
class MiniCardNotPlayingClickAction(
    private val viewModel: Any,
) : () -> Unit {
    override fun invoke() {
        (viewModel as MiniCardNotPlayingViewModel).onClick()
    }
}
