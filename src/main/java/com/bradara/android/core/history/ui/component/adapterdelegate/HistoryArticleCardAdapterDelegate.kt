/*
 * Claims feed teasers whose type is ARTICLE and draws them with the shared ArticleCardViewHolder,
 * created by its own factory. Teasers of other types are left for other delegates or the fallback.
 */
package com.bradara.android.core.history.ui.component.adapterdelegate

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.ui.card.ArticleCardViewHolder
import com.bradara.feature.core.panenka.compose.Theme

/**
 * Shows an article feed item (a match's report) on the article card, with no competition label or
 * sponsor.
 */
class HistoryArticleCardAdapterDelegate(
    private val theme: Theme
) : AbsListItemAdapterDelegate<FeedItemTeaser, Any, ArticleCardViewHolder>() {

    /**
     * Both the class and the type are checked, so a teaser of another type is not claimed even
     * though its class matches.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is FeedItemTeaser && item.type == FeedItemTeaser.Type.ARTICLE

    override fun onCreateViewHolder(parent: ViewGroup): ArticleCardViewHolder =
        ArticleCardViewHolder.create(parent)

    override fun onBindViewHolder(
        item: FeedItemTeaser,
        viewHolder: ArticleCardViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.displayForCompetition(item, theme, null, null)
    }
}
