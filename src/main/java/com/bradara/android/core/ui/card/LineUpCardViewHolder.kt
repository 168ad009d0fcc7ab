package com.bradara.android.core.ui.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.android.core.component.ui.lineup.LineupViewModel
import com.bradara.android.core.databinding.CardLineupBinding
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.uel.R

class LineUpCardViewHolder(
    val binding: CardLineupBinding,
    theme: CompetitionTheme,
    competitionId: String,
    seasonYear: String
) : BaseViewHolder(binding.root) {

    /**
     * Theme, competition and season are set once at construction, so a holder stays tied to them
     * for life.
     */
    init {
        binding.constraintLayout.initComposeComponents(theme, competitionId, seasonYear)
    }

    /**
     * Shows a line-up that comes without injured or suspended players; the card is cleared first,
     * so a reused holder shows only this one.
     */
    fun bind(lineupViewModel: LineupViewModel) {
        binding.constraintLayout.run {
            clearLineup()
            bindHeader(lineupViewModel)
            prepareLineup()
            bindLineup(lineupViewModel, emptyList(), emptyList())
        }
    }

    companion object {
        /**
         * Inflates a card, not attached to the parent, for the theme's competition and season.
         */
        fun create(parent: ViewGroup, theme: CompetitionTheme): LineUpCardViewHolder =
            LineUpCardViewHolder(
                CardLineupBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.card_lineup, parent, false)),
                theme,
                theme.competition,
                theme.seasonYear.orEmpty()
            )
    }
}
