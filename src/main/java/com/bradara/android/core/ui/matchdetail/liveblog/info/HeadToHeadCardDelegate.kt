/*
 * Renders HEAD_TO_HEAD match-info posts as head-to-head cards. The teaser is derived once from the
 * MatchWrapper passed at construction, so every such post in the list is bound to that same teaser
 * and the post's own fields are never read.
 */
package com.bradara.android.core.ui.matchdetail.liveblog.info

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.liveblog.model.MatchInfoPost
import com.bradara.android.core.rest.liveblog.model.PostsResponse.BasePost
import com.bradara.android.core.rest.model.HeadToHeadTeaser
import com.bradara.android.core.ui.card.HeadToHeadCardViewHolder

// No longer used for new liveblogs, kept due HEAD_TO_HEAD items from old liveblogs
@Deprecated("Only used because of liveblog in history")
class HeadToHeadCardDelegate(matchWrapper: MatchWrapper) : AbsListItemAdapterDelegate<MatchInfoPost, BasePost, HeadToHeadCardViewHolder>() {

    /**
     * This is built once when the delegate is created, not on each bind, and all cards share it.
     */
    private val headToHeadTeaser: HeadToHeadTeaser = HeadToHeadTeaser.fromMatchWrapper(matchWrapper)

    override fun isForViewType(
        item: BasePost,
        items: MutableList<BasePost>,
        position: Int
    ): Boolean {
        // Unlike the other info delegates, no payload field is checked here, because binding does
        // not use the post.
        return item is MatchInfoPost && item.type == MatchInfoPost.Type.HEAD_TO_HEAD
    }

    override fun onCreateViewHolder(parent: ViewGroup): HeadToHeadCardViewHolder {
        return HeadToHeadCardViewHolder.create(parent)
    }

    override fun onBindViewHolder(
        item: MatchInfoPost,
        viewHolder: HeadToHeadCardViewHolder,
        payloads: MutableList<Any>
    ) {
        // The item is ignored, and only the shared teaser reaches the holder.
        viewHolder.displayHeadToHead(headToHeadTeaser)
    }

}
