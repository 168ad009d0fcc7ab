/*
 * Wraps a MiniCardArticleView as a BaseViewHolder: create builds the view from the parent's
 * context, bind forwards an article model and theme to it, and onViewRecycled calls its unbind.
 */
package com.bradara.android.core.ui.card.matchgroup.viewholder

import android.view.ViewGroup

import com.bradara.android.core.component.ui.card.article.CardArticleViewModel
import com.bradara.android.core.component.ui.card.matchgroup.MiniCardArticleView
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.base.BaseViewHolder

/**
 * The constructor is private, so create is the only way to get an instance, and the wrapped view
 * is always one that create built.
 */
class MatchGroupMiniCardArticleViewHolder private constructor(
    private val articleView: MiniCardArticleView
) : BaseViewHolder(articleView) {

    fun bind(item: CardArticleViewModel, theme: Theme) {
        articleView.bind(item, theme)
    }

    override fun onViewRecycled() {
        articleView.unbind()
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): MatchGroupMiniCardArticleViewHolder {

            val context = parent.context
            val view = MiniCardArticleView(context)

            return MatchGroupMiniCardArticleViewHolder(view)
        }
    }
}
