/*
 * Grid adapter that combines header, footer and club cell delegates and tracks which teams are
 * selected. It serves as the cells' selection listener itself. onTeamSelected updates
 * selectedItems according to the config's selection type, then notifies the affected positions.
 * Those cells then rebind and re-read the shared list.
 */
package com.bradara.android.core.ui.clubs

import com.bradara.android.core.ui.adapter.AnimatedDelegationAdapter
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.panenka.compose.Theme

class ClubsAdapter(
    private val clubsGridConfig: ClubsGridConfig, theme: Theme,
    selectedTeams: List<TeamDataModel>?
) : AnimatedDelegationAdapter<ClubsGridItem>(), ClubGridItemSelectionListener {

    /**
     * This list is shared by reference with the club delegate, which reads it on every bind. Only
     * init and onTeamSelected change it.
     */
    val selectedItems = ArrayList<TeamDataModel>()
    val spanSizeLookup = ClubsSpanSizeLookup(this)

    init {
        delegatesManager.addDelegate(SectionHeaderAdapterDelegate(theme))
        delegatesManager.addDelegate(FooterAdapterDelegate())
        // With selection off, the delegate gets an empty list and no listener, so cells never
        // appear selected.
        if (clubsGridConfig.selectionType == ClubsGridConfig.SelectionType.NONE) {
            delegatesManager.addDelegate(
                ClubAdapterDelegate(
                    clubsGridConfig, emptyList(),
                    null, theme
                )
            )
        } else {
            delegatesManager.addDelegate(
                ClubAdapterDelegate(
                    clubsGridConfig, selectedItems,
                    this, theme
                )
            )
        }
        if (selectedTeams != null) {
            // Filling the list after the delegate is built still takes effect, because the
            // delegate holds this same list object.
            selectedItems.addAll(selectedTeams)
        }
    }

    override fun onTeamSelected(teamDataModel: TeamDataModel) {
        // Teams whose selection state changes and whose items need rebinding
        val deselectedItems = arrayListOf(teamDataModel)
        when (clubsGridConfig.selectionType) {
            ClubsGridConfig.SelectionType.NONE -> return
            // Tapping the selected team clears it, and tapping another team replaces it. For
            // example, selecting B while A is selected rebinds both A and B.
            ClubsGridConfig.SelectionType.SINGLE -> {
                if (selectedItems.contains(teamDataModel)) {
                    selectedItems.clear()
                } else {
                    deselectedItems.addAll(selectedItems)
                    selectedItems.clear()
                    selectedItems.add(teamDataModel)
                }
            }
            ClubsGridConfig.SelectionType.MULTIPLE -> {
                if (selectedItems.contains(teamDataModel)) {
                    selectedItems.remove(teamDataModel)
                } else {
                    selectedItems.add(teamDataModel)
                }
            }
        }
        for (item in deselectedItems) {
            // Entries are matched here by id, while membership uses equality. Every matching entry
            // is notified.
            val clubGridViewModels = items?.filter {
                it is ClubGridViewModel && it.teamDataModel.id == item.id
            } ?: continue
            for (it in clubGridViewModels) {
                items?.let { currentItems -> notifyItemChanged(currentItems.indexOf(it)) }
            }
        }
    }
}
