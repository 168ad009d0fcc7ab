package com.bradara.android.core.component.eidosliveblog

import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.matchinfo.MatchInfoViewModel
import com.bradara.android.core.component.eidosliveblog.playerofthematch.PlayerOfTheMatchHolder
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.MatchEventBoldViewModel
import com.bradara.android.core.component.ui.liveblog.reporter.comment.MatchReporterCommentViewModel
import com.bradara.android.core.component.ui.liveblog.summary.LiveblogSummaryViewModel

/**
 * Tells which live blog posts the list can draw; holds no state.
 */
class LiveBlogPostSupportHelper {

    companion object {
        /**
         * The posts whose content EidosLiveBlogAdapter has a row for (summary, match info, player
         * of the match, reporter's post, match event), in their order; posts of any other content
         * are left out.
         */
        fun filterSupportedPosts(posts: List<PostWrapperViewModel<*>>): List<PostWrapperViewModel<*>> =
            posts.filter { post ->
                post.data is LiveblogSummaryViewModel ||
                    post.data is MatchInfoViewModel ||
                    post.data is PlayerOfTheMatchHolder ||
                    post.data is MatchReporterCommentViewModel ||
                    post.data is MatchEventBoldViewModel
            }
    }
}
