package com.bradara.android.core.ui.card

import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.uel.R

/**
 * Parent class of a general typology of card, which is a Feed Item with a Teaser.
 */
abstract class FeedItemTeaserCardViewHolder(
    itemView: View
): BaseViewHolder(itemView) {

    /**
     * This is null when the item view has no R.id.cardView child, as with ArticleCardViewHolder's
     * bare ComposeView.
     */
    val cardView: CardView? = itemView.findViewById(R.id.cardView)

    /**
     * Shows the feed item; the home feed calls it for the card types it binds this way, and holders
     * bound through their own display methods keep this default, which shows nothing more.
     */
    open fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) {
    }

    /**
     * Gives the item view [horizontal] pixels of margin left and right and [vertical] pixels above
     * and below, keeping its width and height.
     */
    fun setMargins(horizontal: Int, vertical: Int) {
        val params = itemView.layoutParams as? ViewGroup.MarginLayoutParams
            ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(horizontal, vertical, horizontal, vertical)
        itemView.layoutParams = params
    }

    /** Rounds the corners of [cardView] to [radius] pixels; without a card view nothing changes. */
    fun setCornerRadius(radius: Float) {
        cardView?.radius = radius
    }
}
