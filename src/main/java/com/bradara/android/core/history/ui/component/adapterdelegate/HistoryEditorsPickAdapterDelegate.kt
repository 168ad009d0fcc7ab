/*
 * Draws the hub's editor's pick on the shared article card, but only when the pick's nested teaser
 * is a ContentTeaser. The check in isForViewType is what makes the cast in onBindViewHolder hold.
 */
package com.bradara.android.core.history.ui.component.adapterdelegate

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.editorspick.EditorsPickLabelViewModelImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryEditorsPickViewModel
import com.bradara.android.core.ui.card.ArticleCardViewHolder
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.features.eidos.api.models.ContentTeaser

/**
 * The editor's pick of the history hub: its content teaser on the article card, labelled with the
 * pick's subtitle.
 */
class HistoryEditorsPickAdapterDelegate(
    private val theme: Theme
) : AbsListItemAdapterDelegate<HistoryEditorsPickViewModel, Any, ArticleCardViewHolder>() {

    /**
     * A pick that wraps any other kind of teaser is not claimed here and goes to the next matching
     * delegate or to the fallback row.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is HistoryEditorsPickViewModel && item.teaser.teaser is ContentTeaser

    override fun onCreateViewHolder(parent: ViewGroup): ArticleCardViewHolder =
        ArticleCardViewHolder.create(parent)

    override fun onBindViewHolder(
        item: HistoryEditorsPickViewModel,
        viewHolder: ArticleCardViewHolder,
        payloads: MutableList<Any>
    ) {
        // The second argument is the teaser type's name, or an empty string when the type is null.
        viewHolder.bind(
            item.teaser.teaser as ContentTeaser,
            item.teaser.type?.name.orEmpty(),
            EditorsPickLabelViewModelImpl(item.subtitle),
            theme
        )
    }
}
