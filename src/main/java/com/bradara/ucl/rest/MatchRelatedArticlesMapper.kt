/*
 * Attaches match-related articles to each match of an all-matches card, places the card in its
 * feed item, then chains loading of round info and broadcasters. Articles are indexed by match id
 * first, then matched to the card's matches day by day.
 */
package com.bradara.ucl.rest

import android.content.Context
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.model.MatchArticleTeaser
import com.bradara.android.core.tmp.TmpAllMatcherCardWrapper
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.features.eidos.api.models.ContentTeaser
import io.reactivex.Single

class MatchRelatedArticlesMapper(private val context: Context?, private val wrapper: TmpAllMatcherCardWrapper, private val teaser: FeedItemTeaser, private val repository: LegacyHomeFeedRepository, private val teasers: List<FeedItemTeaser>, private val teasersCopy: List<FeedItemTeaser>) : (List<FeedItemTeaser>) -> Single<List<FeedItemTeaser>>? {
    override fun invoke(data: List<FeedItemTeaser>): Single<List<FeedItemTeaser>>? {
        val contentTeasersWithMatchesMap = HashMap<String, ContentTeaser>()// Map Match Id to content teaser

        for (matchArticleTeaser in data) {
            val matchTeaser = matchArticleTeaser.teaser

            if (matchTeaser is MatchArticleTeaser) {
                val matchWrapper = matchTeaser.match
                // Duplicate match ids keep the last article.
                contentTeasersWithMatchesMap[matchWrapper.match.id] = matchArticleTeaser.teaser as ContentTeaser
            }
        }

        val allMatches = wrapper.allMatchesWrapper
        // A card without allMatchesWrapper gets no articles but is still set on the teaser.
        if (allMatches != null) {
            val matchList = ArrayList<MatchWrapper>()
            for (day in allMatches.days) {
                matchList.addAll(day.matches)
            }
            for (currentMatch in matchList) {
                // Matches with no article get null, which clears any earlier contentTeaser.
                currentMatch.contentTeaser = contentTeasersWithMatchesMap[currentMatch.match.id]
            }
        }

        // The feed item now holds the updated card before any round info loads.
        teaser.teaser = wrapper

        // load roundinfo items next

        val articleUrl = wrapper.value.roundInfo.url
        // Without a round-info url the mapper returns null instead of a Single.
        return articleUrl?.let {
            repository.createLoadRoundinfoSingle(articleUrl)
                    .flatMap(LoadBroadcastersForAllMatchesByRound(currentFeedItemTeasers = teasers, repository = repository, context = context, proposedFeedItemTeasers = teasersCopy))
        }
    }
}
