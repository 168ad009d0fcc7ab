/*
 * Builds the callback that reacts when the filter screen's app bar expands or collapses. It does
 * nothing once the fragment's view is gone, or while the view model state has no paginated player
 * list. Expanding hides the keyboard and requests a page using the event's default arguments.
 * Collapsing focuses the search field, shows the keyboard and requests a page with an empty query.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hideKeyboard
import com.bradara.gaminghub.uclfantasy.framework.ui.common.showKeyboard
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.gaminghub.uclfantasy.framework.view.AppBarStateChangeListener

fun SearchAppBarStateListener(
    fragment: CreatePlayerFilterFragment,
    binding: UclfantasyFragmentCreatePlayerFilterBinding
): (AppBarStateChangeListener.State) -> Unit = listener@{ state ->
    if (fragment.view == null) return@listener
    (fragment.viewModel.currentState as PlayerFilterState).paginatedPlayerList?.let {
        // The current sort column and order are read first, so the collapsed fetch keeps the
        // user's sorting while every other filter option takes its FilterOptions default.
        val sortBy = (fragment.viewModel.currentState as PlayerFilterState).filterOptions.sortBy
        val orderBy = (fragment.viewModel.currentState as PlayerFilterState).filterOptions.orderBy
        when (state) {
            AppBarStateChangeListener.State.EXPANDED -> {
                hideKeyboard(binding.edtSearch)
                fragment.viewModel.setEvent(PlayerFilterEvent.FetchPlayerPagination())
            }

            AppBarStateChangeListener.State.COLLAPSED -> {
                binding.edtSearch.requestFocus()
                showKeyboard(binding.edtSearch)
                fragment.viewModel.setEvent(
                    PlayerFilterEvent.FetchPlayerPagination(
                        query = "",
                        filterOptions = FilterOptions(
                            sortBy = sortBy,
                            orderBy = orderBy
                        )
                    )
                )
            }

            else -> Unit
        }
    }
}
