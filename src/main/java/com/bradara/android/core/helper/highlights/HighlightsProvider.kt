/*
 * Declares how highlight videos and media access rights are attached to a single match, to a list
 * of matches, or to the match teasers inside feed items.
 */
package com.bradara.android.core.helper.highlights

import android.content.Context
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import io.reactivex.Single

interface HighlightsProvider {
    fun loadHighlights(context: Context, matchDetail: MatchWrapper): Single<MatchWrapper>
    fun loadHighlights(context: Context, teasers: List<MatchWrapper>): Single<List<MatchWrapper>>
    fun loadHighlightsFromFeedItemTeasers(context: Context, feedItemTeasers: List<FeedItemTeaser>): Single<List<FeedItemTeaser>>
}
