/*
 * Serves live blog info from a LiveBlogRepository, looking up each match by its id; the context
 * and locale arguments are ignored.
 */
package com.bradara.android.core.helper.contentprovider.liveblog

import android.content.Context
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.contentprovider.liveblog.loadActiveLiveBlogInfos as loadActiveLiveBlogInfosOf
import com.bradara.android.core.rest.liveblog.LiveBlogRepository
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogInfo
import java.io.Serializable

class LegacyLiveBlogContentProvider(private val repository: LiveBlogRepository) : LiveBlogContentProvider {

    override suspend fun loadActiveLiveBlogInfos(
        context: Context,
        locale: String,
        matches: Set<MatchWrapper>
    ): Serializable {
        // Hands this provider to the shared loader, which calls loadLiveBlogInfo below once per
        // match and keeps only live results keyed by match id.
        return loadActiveLiveBlogInfosOf(this, context, locale, matches)
    }

    override suspend fun loadLiveBlogInfo(
        context: Context,
        locale: String,
        match: MatchWrapper
    ): LiveBlogInfo? = repository.loadLiveBlogInfo(match.match.id)

    /**
     * Always false here, whatever the match.
     */
    override fun isEidosLiveBlog(context: Context, match: MatchWrapper): Boolean = false
}
