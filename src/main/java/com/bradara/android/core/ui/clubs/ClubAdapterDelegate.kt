/*
 * Adapter delegate that handles ClubGridViewModel items in the clubs grid and binds them to
 * ClubViewHolder. Selection is not stored on the item. Each bind recomputes it by checking whether
 * the item's team is in selectedTeams. Because of that, changes to a list the caller keeps
 * mutating show up the next time a cell is rebound.
 */
package com.bradara.android.core.ui.clubs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.databinding.TeamGridViewBinding
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.panenka.compose.Theme

class ClubAdapterDelegate(
    private val clubsGridConfig: ClubsGridConfig,
    private val selectedTeams: List<TeamDataModel>,
    private val selectionListener: ClubGridItemSelectionListener?,
    private val theme: Theme
) : AbsListItemAdapterDelegate<ClubGridViewModel, ClubsGridItem, ClubViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): ClubViewHolder {
        val itemBinding = TeamGridViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return ClubViewHolder(itemBinding)
    }

    override fun isForViewType(
        item: ClubsGridItem,
        items: List<ClubsGridItem>,
        position: Int
    ): Boolean {
        return item is ClubGridViewModel
    }

    override fun onBindViewHolder(
        item: ClubGridViewModel,
        viewHolder: ClubViewHolder,
        payloads: List<Any>
    ) {
        // Membership uses TeamDataModel equality, not id. ClubsAdapter passes its live
        // selectedItems list here, so its changes appear once the item is rebound.
        val isSelected = selectedTeams.contains(item.teamDataModel)
        viewHolder.bind(item, clubsGridConfig, isSelected, selectionListener, theme)
    }
}
