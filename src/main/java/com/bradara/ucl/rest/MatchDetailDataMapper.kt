/*
 * Swaps fresh MatchWrapper responses into the matching MATCH feed items in place and returns the
 * same teaser list.
 */
package com.bradara.ucl.rest

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.common.datamodels.general.FeedItemTeaser

class MatchDetailDataMapper(private val teasers: List<FeedItemTeaser>) : (List<MatchWrapper>) -> List<FeedItemTeaser> {
    override fun invoke(responseMatchWrappers: List<MatchWrapper>): List<FeedItemTeaser> {
        responseMatchWrappers
                .forEach { responseMatchWrapper ->
                    val matchTeasersForFinalWrapper = teasers
                            .filter {
                                // Every MATCH item with this match id is updated; items whose id
                                // has no response keep their old wrapper.
                                it.type == FeedItemTeaser.Type.MATCH &&
                                        it.teaser is MatchWrapper &&
                                        (it.teaser as MatchWrapper).match.id == responseMatchWrapper.match.id
                            }
                    // If the responses repeat an id, the later one wins.
                    matchTeasersForFinalWrapper.forEach {
                        it.teaser = responseMatchWrapper
                    }
                }
        return teasers
    }
}
