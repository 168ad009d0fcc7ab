/*
 * Adapts a repository callback for a round's matches to an Rx SingleEmitter and skips delivery
 * once the emitter is disposed.
 */
package com.bradara.ucl.rest

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.repository.RepositoryCallback
import com.bradara.android.core.rest.repository.RepositoryError
import io.reactivex.SingleEmitter

class MatchesForGivenRoundCallback(private val emitter: SingleEmitter<List<MatchWrapper>>) : RepositoryCallback<List<MatchWrapper>> {
    override fun success(matchTeaserList: List<MatchWrapper>) {
        if (!emitter.isDisposed) {
            // Emits a new mutable copy of the match list rather than the callback's own list.
            emitter.onSuccess(matchTeaserList.toMutableList())
        }
    }

    override fun failure(error: RepositoryError) {
        if (!emitter.isDisposed) {
            emitter.onError(error)
        }
    }
}
