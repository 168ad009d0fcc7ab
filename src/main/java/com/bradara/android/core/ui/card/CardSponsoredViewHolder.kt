/*
 * Shows a sponsored teaser in a feed list through the same create, display and recycle path as the
 * video holder. The theme given to displayFeedItemTeaser is not passed on to the view.
 */
package com.bradara.android.core.ui.card

import android.view.ViewGroup

import com.bradara.android.core.component.ui.card.simple.CardSponsoredView
import com.bradara.android.core.component.ui.card.simple.CardSponsoredViewModel
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.theme.compose.Theme

class CardSponsoredViewHolder private constructor(
    private val view: CardSponsoredView
) : FeedItemTeaserCardViewHolder(view) {

    fun bind(item: CardSponsoredViewModel) {
        view.bind(item)
    }

    override fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) {
        val teaser = feedItemTeaser.teaser
        // Only a CardSponsoredViewModel teaser is bound; any other teaser leaves the view as it
        // was.
        if (teaser is CardSponsoredViewModel) {
            bind(teaser)
        }
    }

    override fun onViewRecycled() {
        view.unbind()
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): CardSponsoredViewHolder {
            val view = CardSponsoredView(parent.context)
            return CardSponsoredViewHolder(view)
        }
    }
}
