/*
 * Shows a sponsor bar row for list items of any type T that carry sponsor data. An item qualifies
 * when it is a SponsorBarViewModel, a SponsorBarViewModelTeaser, or a FeedItemTeaser of type
 * PRESENTED_BY. Every holder wraps the inflated presented_by_item view. Binding hands the sponsor
 * model to that view for the first two kinds, while a FeedItemTeaser only has its teaser cast.
 */
package com.bradara.android.core.ui.feeditemdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.ui.base.PresentedByViewHolder
import com.bradara.android.core.ui.view.sponsor.SponsorBarView
import com.bradara.android.core.ui.view.sponsor.SponsorBarViewModel
import com.bradara.android.core.ui.view.sponsor.SponsorBarViewModelTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.uel.R

class PresentedByDelegate<T : Any>(private val theme: Theme) : AbsListItemAdapterDelegate<T, T, PresentedByViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): PresentedByViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.presented_by_item, parent, false)
        // The cast throws if the root of the inflated layout is not a SponsorBarView.
        return PresentedByViewHolder(view as SponsorBarView)
    }

    override fun isForViewType(item: T, items: MutableList<T>, position: Int): Boolean {
        if (item is SponsorBarViewModel) return true
        if (item is SponsorBarViewModelTeaser) return true
        if (item is FeedItemTeaser) {
            return FeedItemTeaser.Type.PRESENTED_BY == item.type
        }
        // Any other item, including a FeedItemTeaser of a different type, is not claimed by this
        // delegate.
        return false
    }

    override fun onBindViewHolder(item: T, viewHolder: PresentedByViewHolder, payloads: MutableList<Any>) {
        if (item is SponsorBarViewModel) {
            viewHolder.sponsorBarView.setSponsor(item)
        } else if (item is SponsorBarViewModelTeaser) {
            // A teaser is unwrapped to the sponsor view model it holds before it is set on the
            // view.
            viewHolder.sponsorBarView.setSponsor(item.sponsorBarViewModel)
        } else if (item is FeedItemTeaser) {
            // Only requires the teaser to be a sponsor bar teaser; nothing is bound.
            with(item.teaser as SponsorBarViewModelTeaser) {
            }
        }
    }
}
