/*
 * Starts a match load when a Single is subscribed to, passing the application context and query to
 * the repository's match service. The emitter goes to a callback chosen by mode, so that callback,
 * not this class, completes the Single.
 */
package com.bradara.ucl.rest

import com.bradara.android.core.helper.MatchWrapper
import android.app.Application
import android.content.Context
import com.bradara.android.core.rest.service.MatchQuery
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class MatchFetchSubscriber(
        private val repository: LegacyHomeFeedRepository,
        application: Application,
        private val query: MatchQuery,
        private val mode :Int
) : SingleOnSubscribe<List<MatchWrapper>>
{
    private val context = application as Context

    override fun subscribe(emitter: SingleEmitter<List<MatchWrapper>>) {


        // mode 0 loads match detail data, any other mode the matches for matchdays
        when(mode){

            0 -> {
                repository.matchService.loadMatches(context, query, LoadMatchDetailDataCallback(emitter))
            }

            else -> {
                // Unlike the detail callback, this callback also receives the repository.
                repository.matchService.loadMatches(context, query, MatchesForMatchdaysCallback(emitter, repository))
            }

        }


    }
}
