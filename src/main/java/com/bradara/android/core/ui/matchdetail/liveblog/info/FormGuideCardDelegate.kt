/*
 * Shows match-info liveblog posts of type FORM_GUIDE as form-guide cards in a delegate-based list
 * adapter. The view holder is built with the panenka value of the injected CompetitionTheme. Each
 * bind passes the post's form guide view model to it.
 */
package com.bradara.android.core.ui.matchdetail.liveblog.info

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.liveblog.model.MatchInfoPost
import com.bradara.android.core.rest.liveblog.model.PostsResponse.BasePost
import com.bradara.android.core.ui.card.FormGuideCardViewHolder

class FormGuideCardDelegate(val competitionTheme: CompetitionTheme) : AbsListItemAdapterDelegate<MatchInfoPost, BasePost, FormGuideCardViewHolder>() {

    override fun isForViewType(
        item: BasePost,
        items: MutableList<BasePost>,
        position: Int
    ): Boolean {
        // A FORM_GUIDE post without a form guide view model is not claimed here, so it is left for
        // other delegates.
        return item is MatchInfoPost && item.type == MatchInfoPost.Type.FORM_GUIDE && item.matchFormGuideViewModel != null
    }

    override fun onCreateViewHolder(parent: ViewGroup): FormGuideCardViewHolder {
        return FormGuideCardViewHolder.create(parent, competitionTheme.panenka)
    }

    override fun onBindViewHolder(
        item: MatchInfoPost,
        viewHolder: FormGuideCardViewHolder,
        payloads: MutableList<Any>
    ) {
        // The safe call skips binding when the model is null, a case isForViewType already
        // excludes.
        item.matchFormGuideViewModel?.let { viewHolder.bind(it) }
    }

}
