/*
 * Holds a MiniCardFormGuideView for a form-guide mini card. Callers obtain it through create, then
 * call bind with a model and theme, and onViewRecycled releases the binding through unbind.
 */
package com.bradara.android.core.ui.card.matchgroup.viewholder

import android.view.ViewGroup

import com.bradara.android.core.component.ui.card.matchgroup.MiniCardFormGuideView
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardFormGuideViewModel
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.base.BaseViewHolder

class MatchGroupMiniCardFormGuideViewHolder private constructor(
    private val view: MiniCardFormGuideView
) : BaseViewHolder(view) {

    fun bind(
        item: MiniCardFormGuideViewModel,
        theme: Theme
    ) {
        view.bind(item, theme)
    }

    override fun onViewRecycled() {
        view.unbind()
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): MatchGroupMiniCardFormGuideViewHolder {
            val context = parent.context
            val view = MiniCardFormGuideView(context)
            return MatchGroupMiniCardFormGuideViewHolder(view)
        }
    }
}
