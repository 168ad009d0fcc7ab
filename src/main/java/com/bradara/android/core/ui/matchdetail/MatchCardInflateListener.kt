/*
 * Implements a ViewStub inflate callback that binds the freshly inflated view to a card view
 * holder and stores that holder on the owning fragment. cardType picks both the binding class and
 * the fragment type it casts to, so a mismatched pair throws ClassCastException when the stub
 * inflates.
 */
package com.bradara.android.core.ui.matchdetail

import android.view.View
import android.view.ViewStub
import com.bradara.android.core.component.eidosliveblog.matchinfo.MatchInfoViewModel
import com.bradara.android.core.databinding.CardLineupBinding
import com.bradara.android.core.databinding.CardMatchInfoBinding
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.base.BaseRefreshableFragment
import com.bradara.android.core.ui.card.LineUpCardViewHolder
import com.bradara.android.core.ui.matchdetail.lineup.MatchLineUpFragment
import com.bradara.android.core.ui.matchdetail.liveblog.info.matchinfo.MatchInfoCardViewHolder

/**
 * The fragment is held as the base type and cast inside onInflate, so one listener class serves
 * both card kinds.
 */
class MatchCardInflateListener(
    val fragment: BaseRefreshableFragment,
    val theme: CompetitionTheme,
    val cardType: Int
) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub, view: View) {
        when (cardType) {
            // Match info card; any other type inflates the line-up card
            0 -> {
                val fragment = fragment as MatchInfoFragment
                val binding = CardMatchInfoBinding.bind(view)
                fragment.cardViewHolder = MatchInfoCardViewHolder(binding, theme)
                    .apply {
                        // A view model is bound only when the fragment already has a match
                        // wrapper; otherwise the holder is stored unbound and the fragment must
                        // bind it later.
                        fragment.matchWrapper?.let(::MatchInfoViewModel)?.also(::bindViewModel)
                    }
            }
            else -> {
                // competitionId and seasonYear are read from the fragment's args, so those must be
                // set before the stub inflates.
                val fragment = fragment as MatchLineUpFragment
                fragment.lineUpCardViewHolder = LineUpCardViewHolder(
                    binding = CardLineupBinding.bind(view),
                    theme = theme,
                    competitionId = fragment.args.competitionId,
                    seasonYear = fragment.args.seasonYear
                )
            }
        }
    }
}
