/*
 * Writes live-blog info, looked up by match id, into the MatchWrapper teasers of one list, then
 * emits a second list as a Single.
 */
package com.bradara.ucl.rest

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.liveblog.model.LiveBlogInfo
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import io.reactivex.Single

class LiveBlogInfoMapper(private val teasers: ArrayList<FeedItemTeaser>, private val result: List<FeedItemTeaser>) : (Map<String, LiveBlogInfo>) -> Single<List<FeedItemTeaser>> {
    override fun invoke(mapMatchIdLiveBlogInfo: Map<String, LiveBlogInfo>): Single<List<FeedItemTeaser>> {
        // An empty map skips the loop, so existing liveBlogInfo values stay as they were.
        if (mapMatchIdLiveBlogInfo.isNotEmpty()) {
            teasers.forEach { feedItemTeaser ->
                if (feedItemTeaser.teaser is MatchWrapper) {
                    val matchWrapper = feedItemTeaser.teaser as MatchWrapper
                    val matchId = matchWrapper.match.id
                    // A non-empty map without this match id sets liveBlogInfo to null.
                    matchWrapper.liveBlogInfo = mapMatchIdLiveBlogInfo.get(key = matchId)
                }
            }
        }
        return Single.just(result)
    }
}
