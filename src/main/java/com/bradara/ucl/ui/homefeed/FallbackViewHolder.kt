/*
 * Placeholder card holder. create wraps a bare View made from the parent's context, and
 * displayFeedItemTeaser ignores its teaser, so the card renders nothing.
 */
package com.bradara.ucl.ui.homefeed

import android.view.View
import android.view.ViewGroup

import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder

class FallbackViewHolder private constructor(
    val itemView: View
) : FeedItemTeaserCardViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup): FallbackViewHolder {
            return FallbackViewHolder(View(parent.context))
        }
    }

    override fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) {
        // do nothing
    }
}
