package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import androidx.paging.CombinedLoadStates

import kotlinx.coroutines.flow.FlowCollector

/** Moves both player lists back to the first row and reports the loaded item count to the view-model. */
internal class PlayerEmptyStateCollector(
    private val fragment: CreatePlayerFilterFragment,
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        // Both lists get the same call so the name and stats columns stay in step.
        fragment.binding.rvPlayersName.scrollToPosition(0)
        fragment.binding.rvPlayersStats.scrollToPosition(0)
        // With no name adapter the count is reported as 0.
        fragment.viewModel.setEvent(
            PlayerFilterEvent.CheckIfPageEmpty(fragment.nameAdapter?.snapshot()?.size ?: 0)
        )
    }
}
