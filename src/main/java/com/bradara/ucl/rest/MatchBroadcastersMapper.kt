/*
 * Copies each match's broadcasters from the collections onto its MatchWrapper. It then loads live
 * blog info for the MatchWrapper teasers among the MATCH items and maps them through
 * liveBlogMatchMapper. Finally it chains liveBlogInfoMapper, returning a Single typed as Any.
 */
package com.bradara.ucl.rest

import android.content.Context
import com.bradara.android.core.component.data.broadcaster.BroadcasterCollectionDataModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.utils.createSingleInContext
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers

class MatchBroadcastersMapper(
    private val matches: List<MatchWrapper>,
    private val repository: LegacyHomeFeedRepository,
    private val context: Context,
    private val teasers: List<FeedItemTeaser?>
) : (List<BroadcasterCollectionDataModel>) -> Any {
    override fun invoke(listBroadcastersCollection: List<BroadcasterCollectionDataModel>): Any {
        matches.forEach {
            // Matching is by matchId, and the first hit wins. A match with no entry or null
            // broadcasters keeps its previous list.
            listBroadcastersCollection.firstOrNull { match -> match.matchId == it.match.matchId }?.broadcasters?.let { broadcastersList ->
                it.broadcasters = broadcastersList
            }
        }

        val matchTeasers = mutableListOf<FeedItemTeaser>()
        teasers.forEach {
            if (it != null && it.type == FeedItemTeaser.Type.MATCH) {
                matchTeasers.add(it)
            }
        }

        val mappedSingle = if (matchTeasers.isNotEmpty()) {
            val matchList = hashSetOf<MatchWrapper>()
            // MATCH teasers whose teaser is not a MatchWrapper stay in matchTeasers but add
            // nothing to the set.
            matchTeasers.forEach {
                if (it.teaser is MatchWrapper) {
                    matchList.add(it.teaser as MatchWrapper)
                }
            }

            createSingleInContext(Dispatchers.b) {
                loadLiveBlogInfoCoroutine(context, matchList)
            }.flatMap(liveBlogMatchMapper(matchTeasers, teasers))
        } else {
            // With no MATCH teasers, the live blog load is skipped and the full teaser list, nulls
            // included, goes straight to liveBlogInfoMapper.
            Single.just(teasers)
        }

        return mappedSingle.flatMap(liveBlogInfoMapper(repository))
    }
}
