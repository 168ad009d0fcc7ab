package com.bradara.android.core.ui.card

import com.bradara.android.core.databinding.CardLineupBinding
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.base.BaseViewHolder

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
        binding.lineupCard.initComposeComponents(theme, competitionId, seasonYear)
    }

    companion object
}
