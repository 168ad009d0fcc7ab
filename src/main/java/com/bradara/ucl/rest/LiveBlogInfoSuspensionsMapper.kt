/*
 * Runs the repository's suspensions-and-injuries lookup for each injuries-and-suspensions teaser
 * in turn and hands the collected results, with the full teaser list, to
 * SuspensionsAndInjuriesPairs.
 */
package com.bradara.ucl.rest

import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Loads the suspensions and injuries for the injuries-and-suspensions teasers of the given feed.
 */
 class LiveBlogInfoSuspensionsMapper(private val repository: LegacyHomeFeedRepository): (List<FeedItemTeaser>) -> Single<*> {
    override fun invoke(result: List<FeedItemTeaser>): Single<*> {
        // concatMap keeps results in teaser order; with no matching teasers, toList still emits an
        // empty list.
        return Observable.fromIterable(result.filter { it.type == FeedItemTeaser.Type.INJURIES_AND_SUSPENSIONS })
                .concatMap(repository::suspensionsAndInjuriesFlatMap, 2)
                .i()
                .toList()
                .map(SuspensionsAndInjuriesPairs(result = result))
    }
}
