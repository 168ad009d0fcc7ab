/*
 * Starts playback on a video card view model, passing the context given at construction.
 */
package com.bradara.ucl.di

import android.content.Context
import com.bradara.android.core.component.ui.card.video.CardVideoViewModel

/**
 * A view model of any other type makes the cast throw ClassCastException.
 */
class CardVideoPlayAction(
    private val viewModel: Any,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        (viewModel as CardVideoViewModel).play(context)
    }
}
