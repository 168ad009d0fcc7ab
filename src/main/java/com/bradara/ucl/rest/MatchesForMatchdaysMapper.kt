/*
 * Keeps a matchday card only when matchday teasers were found: then match-related articles load,
 * and otherwise the card's item leaves the feed.
 */
package com.bradara.ucl.rest

import android.content.Context
import com.bradara.android.core.tmp.TmpAllMatcherCardWrapper
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import io.reactivex.Single

class MatchesForMatchdaysMapper(private val repository: LegacyHomeFeedRepository, private val context: Context, private val teaser: FeedItemTeaser, private val wrapper: TmpAllMatcherCardWrapper, private val feedItemTeasers: ArrayList<FeedItemTeaser>) : (List<FeedItemTeaser>) -> Single<List<FeedItemTeaser>> {
    override fun invoke(matchTeaserList: List<FeedItemTeaser>): Single<List<FeedItemTeaser>> {
        // Loading continues with the same mutable feed list.
        return if (!matchTeaserList.isEmpty()) {
            LegacyHomeFeedRepository.loadMatchRelatedArticles(context,
                    wrapper,
                    teaser,
                    repository,
                    matchTeaserList,
                    feedItemTeasers)
        } else {
            // remove drops the first item equal to the teaser, then the shortened list is emitted.
            feedItemTeasers.remove(teaser)
            Single.just(feedItemTeasers)
        }
    }
}
