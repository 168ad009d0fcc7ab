package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.gaminghub.uclfantasy.business.domain.overview.LeagueItem
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvLeagueAddBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewClickListener

/** The last tile of the overview's league list: create or join a league. */
class CreateOrJoinLeagueItemViewHolder(
    private val binding: UclfantasyLayoutOvLeagueAddBinding,
    private val listener: OverviewClickListener?,
) : BaseViewHolder<LeagueItem>(binding.root) {

    companion object {
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup) =
            UclfantasyLayoutOvLeagueAddBinding.inflate(
                layoutInflater, parent, false
            )
    }

    override fun load(data: LeagueItem) {
        // Only CreateOrJoinLeague rows are routed here; the cast fails for any other row.
        data as LeagueItem.CreateOrJoinLeague
        binding.txtCreateOrJoin.text = data.createOrJoinText
        binding.root.setOnClickListener {
            listener?.onCreateOrJoinLeagueClick(bindingAdapterPosition)
        }
    }
}
