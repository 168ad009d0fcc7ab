/*
 * Pairs a MiniCardGroupStandingsView with a group-standings mini model: bind passes the model and
 * theme straight to the view, and onViewRecycled undoes that with unbind. The holder keeps no
 * state of its own beyond the view.
 */
package com.bradara.android.core.ui.card.matchgroup.viewholder

import android.view.ViewGroup

import com.bradara.android.core.component.ui.card.matchgroup.MiniCardGroupStandingsView
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.CardViewGroupStandingsMiniModel
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.base.BaseViewHolder

class MatchGroupMiniCardGroupStandingsViewHolder private constructor(
    private val view: MiniCardGroupStandingsView
) : BaseViewHolder(view) {

    fun bind(item: CardViewGroupStandingsMiniModel, theme: Theme) {
        view.bind(item, theme)
    }

    /**
     * Overrides the BaseViewHolder hook and hands cleanup to the view's own unbind; the next bind
     * call sets the model again.
     */
    override fun onViewRecycled() {
        view.unbind()
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): MatchGroupMiniCardGroupStandingsViewHolder {
            val context = parent.context
            val view = MiniCardGroupStandingsView(context)
            return MatchGroupMiniCardGroupStandingsViewHolder(view)
        }
    }
}
