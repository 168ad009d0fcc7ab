/*
 * Renders one domestic form match row: team names with the player's side in bold, scores, a date
 * and competition line, minutes played or a translated did-not-play label, and a nested list of
 * event icons. Each holder owns one event adapter. It is attached on the first load and refilled
 * on every load, so a recycled holder reuses it.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.profile.domesticform

import androidx.core.view.isVisible
import coil.load
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemDomesticFormDetailBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemDomesticFormMatchEventsBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleRecyclerViewAdapter

class DomesticFormDetailViewHolder(
    private val binding: UclfantasyItemDomesticFormDetailBinding,
    private val store: Store
) : BaseViewHolder<DomesticFormUiModel>(binding.root) {

    /**
     * Picks the icon from the event subtype. The count label is shown only when the count is above
     * 1, so Goal(3) shows the goal icon with "3".
     */
    private val eventAdapter =
        SimpleRecyclerViewAdapter<UclfantasyItemDomesticFormMatchEventsBinding, DomesticFormEvent>(
            UclfantasyItemDomesticFormMatchEventsBinding:: inflate
        ) {_, holder, data ->
            holder.tvEventCount.isVisible = data.count > 1
            holder.tvEventCount.text = data.count.toString()

            val image: Int = when(data) {
                is DomesticFormEvent.Assists -> R.drawable.uclfantasy_ic_domestic_form_assists
                is DomesticFormEvent.Goal -> R.drawable.uclfantasy_ic_domestic_form_goals
                is DomesticFormEvent.RedCard -> R.drawable.uclfantasy_ic_domestic_form_red_card
                is DomesticFormEvent.YellowCard -> R.drawable.uclfantasy_ic_domestic_form_yellow_card
            }
            holder.ivImage.load(image)
        }

    override fun load(data: DomesticFormUiModel) {
        binding.tvHTeam.text = data.homeTeamDisplayName
        binding.tvATeam.text = data.awayTeamDisplayName

        // The player's team is checked against the away id first, then the home id. If it matches
        // neither, both names stay plain. Every branch sets both styles, so a recycled row never
        // keeps the previous match's bold name.
        when(data.teamId) {
            data.atId -> {
                binding.tvHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_TeamTextStyle)
                binding.tvATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_TeamTextStyle_Bold)
            }
            data.htId -> {
                binding.tvATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_TeamTextStyle)
                binding.tvHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_TeamTextStyle_Bold)
            }
            else -> {
                binding.tvATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_TeamTextStyle)
                binding.tvHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_TeamTextStyle)
            }
        }
        binding.tvScoreH.text = data.homeScore
        binding.tvScoreA.text = data.awayScore
        // Missing date or competition becomes "-", giving for example "5 Mar  ·  -".
        binding.tvDateAndLeague.text = "%s  ·  %s".format(
            data.kickOffFormattedLocalDateTime ?: "-",
            data.competitionName ?: "-"
        )
        // Null or zero minutes count as not played. 90 minutes shows as "90'".
        if ((data.minutesPlayedOfficial ?: 0) > 0) {
            binding.tvMatchMins.text = "${data.minutesPlayedOfficial ?: 0}'"
            binding.tvMatchMins.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_MatchMinuteTextStyle)
        } else {
            // Uses the translation for "matchNotPlayed", with the English text as the fallback.
            binding.tvMatchMins.text = store.getTranslation("matchNotPlayed") { "Did not play" }
            binding.tvMatchMins.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_DidNotPlayTextStyle)
        }

        // The adapter is assigned only once, so rebinding does not reset the nested RecyclerView.
        if (binding.rvMatchEvents.adapter == null) {
            binding.rvMatchEvents.adapter = eventAdapter
        }
        // Replaces the events with this row's list, so icons from the previous match are not kept.
        eventAdapter.setData(data.domesticFormEvents)
    }
}
