/*
 * Renders feed items of the article type as article cards. isForViewType claims an item only when
 * its type is ARTICLE, and onCreateViewHolder builds the card holder. onBindViewHolder casts the
 * teaser to ContentTeaser and binds it with its own id and the theme given at construction.
 */
package com.bradara.android.core.ui.feeditemdelegate

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.ui.card.ArticleCardViewHolder
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.features.eidos.api.models.ContentTeaser

class CoreArticleCardAdapterDelegate(private val theme: Theme) :
    AbsListItemAdapterDelegate<FeedItemTeaser, FeedItemTeaser, ArticleCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ArticleCardViewHolder {
        return ArticleCardViewHolder.create(parent)
    }

    override fun isForViewType(item: FeedItemTeaser, items: MutableList<FeedItemTeaser>, position: Int): Boolean {
        return FeedItemTeaser.Type.ARTICLE == item.type
    }

    override fun onBindViewHolder(item: FeedItemTeaser, viewHolder: ArticleCardViewHolder, payloads: MutableList<Any>) {
        // The cast throws ClassCastException if an article item carries a teaser that is not a
        // ContentTeaser; the third bind argument is always null.
        with(item.teaser as ContentTeaser) {
            viewHolder.bind(this, this.id, null, theme)
        }
    }
}
