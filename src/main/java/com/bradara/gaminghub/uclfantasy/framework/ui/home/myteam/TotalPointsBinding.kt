/*
 * Wires up the total-points area of the my-team layout. Both the points value and its label use
 * the fragment's totalPointClickCallback, and the label text is the store translation for mPts.
 * The team name and total points from the view model go to TeamTitleAndPointsHandler.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam

import androidx.lifecycle.Observer
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentMyTeamBinding

internal class TotalPointsBinding(
    private val fragment: MyTeamFragment
) : (UclfantasyFragmentMyTeamBinding, UclfantasyFragmentMyTeamBinding) -> Unit {
    override fun invoke(binding: UclfantasyFragmentMyTeamBinding, it: UclfantasyFragmentMyTeamBinding) {
        binding.tvTotPts.setOnClickListener(fragment.totalPointClickCallback)
        binding.tvLabelPts.setOnClickListener(fragment.totalPointClickCallback)

        binding.tvLabelPts.text =
            fragment.myTeamViewModel.store.getTranslation("mPts")

        // Observing with viewLifecycleOwner ties updates to the fragment's view, so they stop when
        // that view is destroyed.
        fragment.myTeamViewModel.teamNameAndTotPoints.observe(
            fragment.viewLifecycleOwner,
            Observer(TeamTitleAndPointsHandler(binding))
        )
    }
}
