/*
 * Renders editorial liveblog posts whose media type is VIDEO as video cards in a delegate-based
 * list adapter. The adapter asks isForViewType to claim a post, then creates a VideoCardViewHolder
 * and binds the post to it along with the theme given at construction.
 */
package com.bradara.android.core.ui.matchdetail.liveblog.editorial

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.rest.liveblog.model.EditorialPost
import com.bradara.android.core.rest.liveblog.model.PostsResponse.BasePost
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.component.videocard.VideoCardViewHolder

class VideoCardAdapterDelegate(private val theme: Theme) : AbsListItemAdapterDelegate<EditorialPost, BasePost, VideoCardViewHolder>() {
    override fun isForViewType(
        item: BasePost,
        items: MutableList<BasePost>,
        position: Int
    ): Boolean {
        // The type check narrows BasePost to EditorialPost so that type can be read; posts with
        // other media types are left for other delegates.
        return item is EditorialPost && item.type == EditorialPost.MediaType.VIDEO
    }

    override fun onCreateViewHolder(parent: ViewGroup): VideoCardViewHolder {
        return VideoCardViewHolder.create(parent)
    }

    override fun onBindViewHolder(
        item: EditorialPost,
        viewHolder: VideoCardViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.display(item, theme)
    }

}
