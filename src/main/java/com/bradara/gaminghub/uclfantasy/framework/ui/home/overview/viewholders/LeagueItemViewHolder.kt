/*
 * Binds one league row in the overview list, treating every item as LeagueItem.League. When the
 * league has a current rank, the row shows that rank with a trend arrow. Without one, it hides the
 * arrow and shows a members icon with the member count. Each bind also sets the league name and a
 * row click that reports the league and its adapter position.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.gaminghub.uclfantasy.business.domain.overview.LeagueItem
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvLeagueItemBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hide
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage
import com.bradara.gaminghub.uclfantasy.framework.ui.common.setStartDrawable
import com.bradara.gaminghub.uclfantasy.framework.ui.common.show
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewClickListener

class LeagueItemViewHolder(
    private val binding: UclfantasyLayoutOvLeagueItemBinding,
    private val listener: OverviewClickListener?,
) : BaseViewHolder<LeagueItem>(binding.root) {

    companion object {
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup) =
            UclfantasyLayoutOvLeagueItemBinding.inflate(
                layoutInflater, parent, false
            )
    }

    override fun load(data: LeagueItem) {
        // Smart-casts data for the rest of the method; any other LeagueItem subtype throws
        // ClassCastException here.
        data as LeagueItem.League
        data.gamerCardLeague.curRank?.let { curRank ->
            binding.ivTrend.show()
            val drawables = binding.txtPosition.compoundDrawablesRelative
            // Drops only the start drawable and keeps top, end and bottom, so a recycled row that
            // last showed the members icon from the other branch loses it.
            binding.txtPosition.setCompoundDrawablesRelative(null, drawables[1], drawables[2], drawables[3])
            binding.txtPosition.text = data.gamerCardLeague.curRank.toString()
            binding.ivTrend.loadImage(
                when (data.gamerCardLeague.trendEnum) {
                    TrendEnum.UP -> {
                        R.drawable.uclfantasy_ic_league_trend_up
                    }
                    TrendEnum.NEUTRAL -> {
                        R.drawable.uclfantasy_ic_round_horizontal_rule_24
                    }
                    TrendEnum.DOWN -> {
                        R.drawable.uclfantasy_ic_league_trend_down
                    }
                    else -> 0
                }
            )
        } ?: kotlin.run {
            binding.ivTrend.hide()
            binding.txtPosition.setStartDrawable(R.drawable.uclfantasy_ic_league_members)

            // A null or blank membersNotation falls back to the raw count, e.g. null with 1200
            // members shows "1200"; a non-blank notation is shown as is.
            binding.txtPosition.text =
                data.gamerCardLeague.membersNotation?.ifBlank {
                    data.gamerCardLeague.members.toString()
                } ?: run {
                    (data.gamerCardLeague.members.toString())
                }
        }
        binding.txtLeague.text = data.gamerCardLeague.leagueName ?: ""

        binding.root.setOnClickListener {
            listener?.onViewLeagueClick(
                data.gamerCardLeague,
                bindingAdapterPosition
            )
        }
    }
}
