/*
 * Adapts MiniCardImageView to BaseViewHolder: create constructs the view, bind hands it an image
 * model and theme, and onViewRecycled asks it to unbind.
 */
package com.bradara.android.core.ui.card.matchgroup.viewholder

import android.view.ViewGroup

import com.bradara.android.core.component.ui.card.matchgroup.MiniCardImageView
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardImageViewModel
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.base.BaseViewHolder

class MatchGroupMiniCardImageViewHolder private constructor(
    private val view: MiniCardImageView
) : BaseViewHolder(view) {

    fun bind(item: MiniCardImageViewModel, theme: Theme) {
        view.bind(item, theme)
    }

    override fun onViewRecycled() {
        view.unbind()
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): MatchGroupMiniCardImageViewHolder {
            // Only the parent's context is read, and the view is created detached. Because the
            // constructor is private, every holder wraps a view made here.
            val context = parent.context
            val view = MiniCardImageView(context)
            return MatchGroupMiniCardImageViewHolder(view)
        }
    }
}
