package com.bradara.ucl.rest

import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesTeaser
import io.reactivex.Observable

/**
 * Pairs each received value with the [InjuriesTeaser] it was loaded for.
 */
internal class SuspensionsAndInjuriesPairMapper(private val teaser: InjuriesTeaser) : (Pair<*, *>) -> Observable<Pair<Pair<*, *>, InjuriesTeaser>> {
    override fun invoke(playerSuspensionsInjury: Pair<*, *>): Observable<Pair<Pair<*, *>, InjuriesTeaser>> {
        // Emits exactly one item, keeping the teaser together with its loaded value for later
        // matching.
        return Observable.just(Pair(playerSuspensionsInjury, teaser))
    }
}
