/*
 * Adapts a repository callback to an Rx SingleEmitter: success emits the match list, failure emits
 * the RepositoryError.
 */
package com.bradara.ucl.rest

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.repository.RepositoryCallback
import com.bradara.android.core.rest.repository.RepositoryError
import io.reactivex.SingleEmitter

class LoadMatchDetailDataCallback(private val emitter: SingleEmitter<List<MatchWrapper>>) : RepositoryCallback<List<MatchWrapper>> {
    override fun success(matchTeaserList: List<MatchWrapper>) {
        // Once the subscriber has disposed, the result is dropped instead of being sent to a
        // disposed emitter.
        if (!emitter.isDisposed) {
            emitter.onSuccess(matchTeaserList)
        }
    }

    override fun failure(error: RepositoryError) {
        if (!emitter.isDisposed) {
            emitter.onError(error)
        }
    }
}
