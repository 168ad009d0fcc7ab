/*
 * Holds one standings row. bind copies rank, team name and points into the text views and starts
 * the club logo load. It keeps the row view model so unbind can clean up the logo on the same
 * view.
 */
package com.bradara.android.core.component.ui.card.matchgroup

import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.component.ui.card.standings.StandingsTeamRowViewModel
import com.bradara.android.core.component.ui.databinding.MinicardGroupStandingsItemViewBinding

class GroupStandingsViewHolder(val binding: MinicardGroupStandingsItemViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Stays null until the first bind and again after unbind.
     */
    private var viewModel: StandingsTeamRowViewModel? = null

    fun bind(teamRowViewModel: StandingsTeamRowViewModel) {
        viewModel = teamRowViewModel
        binding.clubPosition.text = teamRowViewModel.rank.toString()
        binding.clubName.text = teamRowViewModel.teamName
        binding.clubPoints.text = teamRowViewModel.points.toString()
        teamRowViewModel.clubLogoLoader().loadInto(binding.clubLogo)
    }

    fun unbind() {
        // The safe calls make unbind do nothing when bind never ran or unbind already ran.
        viewModel?.clubLogoLoader()?.cleanup(binding.clubLogo)
        viewModel = null;
    }


}
