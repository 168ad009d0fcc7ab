/*
 * Binds TeamOverviewViewModel items in a mixed RecyclerView list to TeamOverviewView rows.
 * isForViewType claims an item by its type, onCreateViewHolder builds a fresh view, and
 * onBindViewHolder applies theme colors, names and the item's two logo loaders. The loaders are
 * stored on the view during binding so that onViewRecycled can later clear the logo image views
 * with those same loaders.
 */
package com.bradara.android.core.component.teamoverview

import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.teamoverview.TeamOverviewView
import com.bradara.android.core.component.ui.teamoverview.TeamOverviewViewModel
import com.bradara.feature.core.panenka.compose.Theme

class TeamOverviewAdapterDelegate(
    private val theme: Theme
) : AbsListItemAdapterDelegate<TeamOverviewViewModel, Any, TeamOverviewViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): TeamOverviewViewHolder {
        val view = TeamOverviewView(parent.context)
        return TeamOverviewViewHolder(view)
    }

    /**
     * The cast expects a holder built by onCreateViewHolder above. The away loader is kept in
     * fallbackImageLoader, and a loader that is still null skips its clear.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        with(holder as TeamOverviewViewHolder) {
            view.imageLoader?.clear(view.binding.homeTeamLogo)
            view.fallbackImageLoader?.clear(view.binding.awayTeamLogo)
        }
    }

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is TeamOverviewViewModel

    override fun onBindViewHolder(
        item: TeamOverviewViewModel,
        holder: TeamOverviewViewHolder,
        payloads: List<Any>
    ) {
        with(holder) {
            val binding = view.binding
            binding.root.setBackgroundColor(theme.colors.elevation.elevation02.toArgb())

            val colors = theme.colors.neutrals
            binding.homeTeamName.setTextColor(colors.text01.toArgb())
            binding.awayTeamName.setTextColor(colors.text01.toArgb())

            view.imageLoader = item.homeTeamLogoLoader
            view.fallbackImageLoader = item.awayTeamLogoLoader

            // Only placeholders are shown here, and no call in this bind asks the loaders for the
            // actual logos.
            view.imageLoader?.showPlaceholder(binding.homeTeamLogo)
            view.fallbackImageLoader?.showPlaceholder(binding.awayTeamLogo)

            binding.homeTeamName.text = item.homeTeamName
            binding.awayTeamName.text = item.awayTeamName
        }
    }

}
