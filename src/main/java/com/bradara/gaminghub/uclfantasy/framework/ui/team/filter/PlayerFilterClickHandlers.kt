/*
 * Wires click listeners on the filter screen. The search, close-search and three drop-down
 * controls each send one PlayerFilterEvent to the fragment's view model, and the review-transfer
 * button triggers the activity's back navigation. Listeners are set on binding only.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import android.view.View
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding

internal class PlayerFilterClickHandlers(
    private val fragment: CreatePlayerFilterFragment
):  (
    UclfantasyFragmentCreatePlayerFilterBinding,
    UclfantasyFragmentCreatePlayerFilterBinding,
) -> Unit {
    override fun invoke(
        binding: UclfantasyFragmentCreatePlayerFilterBinding,
        updatedBinding: UclfantasyFragmentCreatePlayerFilterBinding,
    ) {
        // Calling invoke again replaces the earlier listeners, because setOnClickListener keeps
        // one listener per view.
        binding.iBtnSearch.setOnClickListener(::onSearchClick)
        binding.tvSearchBack.setOnClickListener(::onCloseSearchClick)
        binding.inclDdPrice.root.setOnClickListener(::onPriceFilterClick)
        binding.inclDdTeam.root.setOnClickListener(::onTeamFilterClick)
        binding.inclDdPosition.root.setOnClickListener(::onPositionFilterClick)
        binding.btnReviewTransfer.setOnClickListener(::onBackClick)
    }

    /**
     * Back navigation goes through onBackPressedDispatcher, so any registered back callbacks run
     * before the default back action.
     */
    private fun onBackClick(view: View) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onTeamFilterClick(view: View) {
        fragment.viewModel.setEvent(PlayerFilterEvent.OnTeamFilterClick)
    }

    private fun onCloseSearchClick(view: View) {
        fragment.viewModel.setEvent(PlayerFilterEvent.CloseSearchButtonClick)
    }

    private fun onPositionFilterClick(view: View) {
        fragment.viewModel.setEvent(PlayerFilterEvent.OnPositionFilterClick)
    }

    private fun onPriceFilterClick(view: View) {
        fragment.viewModel.setEvent(PlayerFilterEvent.OnPriceFilterClick)
    }

    private fun onSearchClick(view: View) {
        fragment.viewModel.setEvent(PlayerFilterEvent.SearchButtonClick)
    }
}
