/*
 * Shows a sponsored video teaser in a feed list. create builds the CardSponsoredVideoView from the
 * parent's context, displayFeedItemTeaser hands the teaser and theme to that view, and
 * onViewRecycled releases it through unbind.
 */
package com.bradara.android.core.ui.card

import android.view.ViewGroup

import com.bradara.android.core.component.ui.card.simple.CardSponsoredVideoViewModel
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.component.videocard.CardSponsoredVideoView

class CardSponsoredVideoViewHolder private constructor(
    private val view: CardSponsoredVideoView
) : FeedItemTeaserCardViewHolder(view) {

    fun bind(item: CardSponsoredVideoViewModel, theme: Theme) {
        view.bind(item, theme)
    }

    override fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) {
        val teaser = feedItemTeaser.teaser
        // Teasers of any other type are skipped, and this call leaves the view untouched.
        if (teaser is CardSponsoredVideoViewModel) {
            bind(teaser, theme)
        }
    }

    override fun onViewRecycled() {
        view.unbind()
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): CardSponsoredVideoViewHolder {
            val view = CardSponsoredVideoView(parent.context)
            return CardSponsoredVideoViewHolder(view)
        }
    }
}
