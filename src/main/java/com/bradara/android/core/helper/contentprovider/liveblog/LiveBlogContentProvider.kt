/*
 * Declares how live blog info is fetched for matches, either one at a time or as a batch, plus a
 * check for the Eidos source.
 */
package com.bradara.android.core.helper.contentprovider.liveblog

import android.content.Context
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogInfo
import java.io.Serializable

interface LiveBlogContentProvider {
    /**
     * Returns a Serializable; the shared loader fills it with a HashMap from match id to live
     * info.
     */
    suspend fun loadActiveLiveBlogInfos(
        context: Context,
        locale: String,
        matches: Set<MatchWrapper>
    ): Serializable

    suspend fun loadLiveBlogInfo(
        context: Context,
        locale: String,
        match: MatchWrapper
    ): LiveBlogInfo?

    /**
     * Whether the match's live blog comes from the editorial (Eidos) live blog.
     */
    fun isEidosLiveBlog(context: Context, match: MatchWrapper): Boolean
}
