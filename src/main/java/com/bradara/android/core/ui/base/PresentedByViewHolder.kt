package com.bradara.android.core.ui.base

import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.android.core.ui.view.sponsor.SponsorBarView
import com.bradara.android.core.ui.view.sponsor.SponsorBarViewModel

/**
 * The sponsor bar itself serves as the card holder's item view.
 */
class PresentedByViewHolder(val sponsorBarView: SponsorBarView) : FeedItemTeaserCardViewHolder(sponsorBarView) {

    fun bind(viewModel: SponsorBarViewModel) = sponsorBarView.setSponsor(viewModel)

    companion object
}
