/*
 * Feed list row showing a sponsor bar: create inflates presented_by_item and casts its root to
 * SponsorBarView, and bind passes the sponsor model to that view.
 */
package com.bradara.android.core.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.android.core.ui.view.sponsor.SponsorBarView
import com.bradara.android.core.ui.view.sponsor.SponsorBarViewModel
import com.bradara.uel.R

class PresentedByViewHolder(val sponsorBarView: SponsorBarView) : FeedItemTeaserCardViewHolder(sponsorBarView) {

    fun bind(viewModel: SponsorBarViewModel) = sponsorBarView.setSponsor(viewModel)

    companion object {
        // The cast throws ClassCastException unless the layout's root is a SponsorBarView;
        // JvmStatic exposes create as a static method to Java callers.
        @JvmStatic
        fun create(parent: ViewGroup): PresentedByViewHolder =
            PresentedByViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.presented_by_item, parent, false) as SponsorBarView
            )
    }
}
