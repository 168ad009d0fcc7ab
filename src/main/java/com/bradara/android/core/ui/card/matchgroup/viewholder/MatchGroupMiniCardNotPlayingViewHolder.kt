/*
 * Wraps a MinicardNotPlayingView bound with a MiniCardNotPlayingViewModel. create builds the view
 * from the parent's context, bind forwards the model and theme, and onViewRecycled forwards to
 * unbind.
 */
package com.bradara.android.core.ui.card.matchgroup.viewholder

import android.view.ViewGroup

import com.bradara.android.core.component.ui.card.matchgroup.MinicardNotPlayingView
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardNotPlayingViewModel
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.base.BaseViewHolder

/**
 * The same view object is held in the viewMinicard field and passed to BaseViewHolder, so bind and
 * unbind act on the holder's own view.
 */
class MatchGroupMiniCardNotPlayingViewHolder private constructor(
    private val viewMinicard: MinicardNotPlayingView
) : BaseViewHolder(viewMinicard) {

    fun bind(item: MiniCardNotPlayingViewModel, theme: Theme) {
        viewMinicard.bind(item, theme)
    }

    override fun onViewRecycled() {
        viewMinicard.unbind()
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): MatchGroupMiniCardNotPlayingViewHolder {
            val context = parent.context
            val view = MinicardNotPlayingView(context)
            return MatchGroupMiniCardNotPlayingViewHolder(view)
        }
    }
}
