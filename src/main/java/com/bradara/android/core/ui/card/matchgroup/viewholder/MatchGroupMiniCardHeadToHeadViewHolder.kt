/*
 * Holds a MiniCardHeadToHeadView for head-to-head mini cards, built only by create from the parent
 * ViewGroup's context. bind delegates the model and theme to the view, and onViewRecycled
 * delegates to unbind.
 */
package com.bradara.android.core.ui.card.matchgroup.viewholder

import android.view.ViewGroup

import com.bradara.android.core.component.ui.card.matchgroup.HeadToHeadMiniCardViewModel
import com.bradara.android.core.component.ui.card.matchgroup.MiniCardHeadToHeadView
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.base.BaseViewHolder

class MatchGroupMiniCardHeadToHeadViewHolder private constructor(
    private val view: MiniCardHeadToHeadView
) : BaseViewHolder(view) {

    /**
     * Does no work itself: the view decides how the model and theme are shown, so rendering
     * changes belong in MiniCardHeadToHeadView.
     */
    fun bind(item: HeadToHeadMiniCardViewModel, theme: Theme) {
        view.bind(item, theme)
    }

    override fun onViewRecycled() {
        view.unbind()
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): MatchGroupMiniCardHeadToHeadViewHolder {
            val context = parent.context
            val view = MiniCardHeadToHeadView(context)
            return MatchGroupMiniCardHeadToHeadViewHolder(view)
        }
    }
}
