/*
 * Decides whether a round's card stays in the feed: with matches it goes on to load match-related
 * articles, and without them the card is dropped.
 */
package com.bradara.ucl.rest

import android.content.Context
import com.bradara.android.core.tmp.TmpAllMatcherCardWrapper
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import io.reactivex.Single

class MatchesForGivenRoundMapper(private val repository: LegacyHomeFeedRepository, private val context: Context, private val teaser: FeedItemTeaser, private val wrapper: TmpAllMatcherCardWrapper, private val feedItemTeasers: ArrayList<FeedItemTeaser>) : (List<FeedItemTeaser>) -> Single<List<FeedItemTeaser>> {

    override fun invoke(matchTeaserList: List<FeedItemTeaser>): Single<List<FeedItemTeaser>> {
        // All inputs, including the mutable feed list, pass to loadMatchRelatedArticles.
        return if (!matchTeaserList.isEmpty()) {
            LegacyHomeFeedRepository.loadMatchRelatedArticles(context,
                    wrapper,
                    teaser,
                    repository,
                    matchTeaserList,
                    feedItemTeasers)
        } else {
            // remove drops the first item equal to the teaser, and the shortened list is emitted.
            feedItemTeasers.remove(teaser)
            Single.just(feedItemTeasers)
        }
    }
}
