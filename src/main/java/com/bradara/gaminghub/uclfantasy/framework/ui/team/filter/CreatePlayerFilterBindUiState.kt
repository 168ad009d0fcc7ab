/*
 * Collects the view model's UI state while the fragment's lifecycle is at least STARTED and pushes
 * each emission into the toolbar, search field, budget, drop-downs and list adapters. The
 * selected-player carousel and the search text are only rewritten when they differ from what is
 * already shown. Paged player data goes to both the name and stats adapters, so the two lists stay
 * in step.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.moveCursorToEnd

private suspend fun CreatePlayerFilterFragment.bindUiState(doSafeBinding: UclfantasyFragmentCreatePlayerFilterBinding) {
    // repeatOnLifecycle cancels the collection when the lifecycle drops below STARTED and restarts
    // it on return, so views are never touched while stopped.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.uiState.collect {
            setNoResultPlaceHolder(it)
            setPlayerCountInToolbar(it)

            // The comparison skips resubmitting and re-snapping the carousel when the placeholder
            // list is unchanged.
            if (playerAndPositionAdapter?.currentList != it.selectedPlayerPlaceholder) {
                playerAndPositionAdapter?.submitList(it.selectedPlayerPlaceholder)
                val position =
                    it.selectedPlayerPlaceholder.indexOfFirst { placeholder -> placeholder.playerPosition == it.currentFocusedPlayerPosition }
                // indexOfFirst returns -1 when no placeholder matches the focused position, so the
                // carousel snaps to the first item instead.
                doSafeBinding.rvChosenPlayers.snapToPosition(
                    pagerSnapHelper,
                    if (position == -1) 0 else position
                )
            }
            // Setting identical text would reset the cursor and fire text watchers again, so the
            // field is only written when the state differs.
            if (it.searchQuery != binding.edtSearch.text.toString()) {
                binding.edtSearch.setText(it.searchQuery)
                binding.edtSearch.moveCursorToEnd()
            }
            setSearchState(it.isSearchExpanded)
            setBudgetAndSelectPlayerCount(it)
            setBudget(it.remainingBudget)
            setDropDownFilterState(it)

            headerAdapter?.submitList(it.headers)
            // Inside this let, it is the paging data, not the outer UI state.
            it.paginatedPlayerUiStateList?.let {
                nameAdapter?.submitData(
                    viewLifecycleOwner.lifecycle,
                    it
                )
                statsAdapter?.submitData(viewLifecycleOwner.lifecycle, it)
            }

            updateRvBottomPadding(it)
        }
    }
}
