/*
 * Shows exactly one of three areas, the shimmer placeholder, the no-result text or the player
 * list, and hides the other two based on PlayerFilterState. When both flags are set, the shimmer
 * wins because when takes the first matching branch.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import android.view.View
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding

internal class NoResultPlaceholderUpdater(
    private val state: PlayerFilterState,
    private val fragment: CreatePlayerFilterFragment,
): (
    UclfantasyFragmentCreatePlayerFilterBinding,
    UclfantasyFragmentCreatePlayerFilterBinding,
) -> Unit {
    override fun invoke(
        binding: UclfantasyFragmentCreatePlayerFilterBinding,
        updatedBinding: UclfantasyFragmentCreatePlayerFilterBinding,
    ) {
        when {
            state.showShimmerPlaceholder -> {
                binding.inclPlayerListPlaceholder.visibility = View.VISIBLE
                binding.tvNoResultPlaceholderText.visibility = View.GONE
                binding.llPlayerList.visibility = View.GONE
            }

            state.showNoResultRound -> {
                binding.inclPlayerListPlaceholder.visibility = View.GONE
                binding.tvNoResultPlaceholderText.visibility = View.VISIBLE
                binding.llPlayerList.visibility = View.GONE
                // The message key follows the view model's current search-expanded state, so an
                // empty search reads "search_no_result" and an empty filter result reads
                // "filter_no_result".
                val isSearchView = fragment.viewModel.currentState.isSearchExpanded
                val noResultTextMessageKey =
                    if (isSearchView) {
                        "search_no_result"
                    } else {
                        "filter_no_result"
                    }
                binding.tvNoResultPlaceholderText.text =
                    fragment.store.getTranslation(noResultTextMessageKey)
            }

            else -> {
                // With neither flag set, the player list is shown.
                binding.inclPlayerListPlaceholder.visibility = View.GONE
                binding.tvNoResultPlaceholderText.visibility = View.GONE
                binding.llPlayerList.visibility = View.VISIBLE
            }
        }
    }
}
