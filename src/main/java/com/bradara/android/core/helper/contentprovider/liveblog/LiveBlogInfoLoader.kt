package com.bradara.android.core.helper.contentprovider.liveblog

import android.content.Context
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogInfo
import java.io.Serializable
import java.util.HashMap

/*
    Returns a map where the keys are the match ids and the values are the live `LiveBlogInfo` objects.
*/
suspend fun loadActiveLiveBlogInfos(
    provider: LiveBlogContentProvider,
    context: Context,
    locale: String,
    matches: Set<MatchWrapper>
): Serializable {

    // HashMap is used because the result must be Serializable.
    val liveBlogInfos = HashMap<String, LiveBlogInfo>()

    // Matches are loaded one after another, each suspending until its info returns.
    matches.forEach { matchWrapper ->
        provider.loadLiveBlogInfo(context, locale, matchWrapper)?.also { liveBlogInfo ->
            if (liveBlogInfo.isLive) {
                // Live infos without a matchId are dropped; a later info with the same id
                // overwrites an earlier one.
                liveBlogInfo.matchId?.let { matchId ->
                    liveBlogInfos[matchId] = liveBlogInfo
                }
            }
        }
    }

    // Empty when no match has a live blog.
    return liveBlogInfos
}
