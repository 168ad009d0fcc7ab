/*
 * Runs the click listener of an article card view model, doing nothing when no listener is set.
 */
package com.bradara.ucl.di

import com.bradara.android.core.component.ui.card.article.CardArticleViewModel

/**
 * A view model of any other type makes the cast throw ClassCastException.
 */
class CardArticleClickAction(
    private val viewModel: Any,
) : () -> Unit {
    override fun invoke() {
        (viewModel as CardArticleViewModel).onClickListener?.invoke()
    }
}
