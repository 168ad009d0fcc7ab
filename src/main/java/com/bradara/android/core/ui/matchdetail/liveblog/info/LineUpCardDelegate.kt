/*
 * Shows LINEUP match-info posts as line-up cards in a delegate-based adapter. The whole
 * CompetitionTheme goes to the view holder at creation. Each bind passes the post's lineup view
 * model, and posts without one are not claimed.
 */
package com.bradara.android.core.ui.matchdetail.liveblog.info

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.liveblog.model.MatchInfoPost
import com.bradara.android.core.rest.liveblog.model.PostsResponse.BasePost
import com.bradara.android.core.ui.card.LineUpCardViewHolder

class LineUpCardDelegate(
    val competitionTheme: CompetitionTheme
) : AbsListItemAdapterDelegate<MatchInfoPost, BasePost, LineUpCardViewHolder>() {

    override fun isForViewType(
        item: BasePost,
        items: MutableList<BasePost>,
        position: Int
    ): Boolean {
        // Requiring lineupViewModel leaves LINEUP posts that lack one for other delegates instead
        // of this one.
        return item is MatchInfoPost && item.type == MatchInfoPost.Type.LINEUP && item.lineupViewModel != null
    }

    override fun onCreateViewHolder(parent: ViewGroup): LineUpCardViewHolder {
        return LineUpCardViewHolder.create(parent, competitionTheme)
    }

    override fun onBindViewHolder(
        item: MatchInfoPost,
        viewHolder: LineUpCardViewHolder,
        payloads: MutableList<Any>
    ) {
        // The safe call skips binding when the model is null, a case isForViewType already
        // excludes.
        item.lineupViewModel?.let { viewHolder.bind(it) }
    }

}
