/*
 * Adapts a repository callback for feed teasers to an Rx SingleEmitter and skips delivery once the
 * emitter is disposed.
 */
package com.bradara.ucl.rest

import com.bradara.android.core.rest.repository.RepositoryCallback
import com.bradara.android.core.rest.repository.RepositoryError
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import io.reactivex.SingleEmitter

class MatchRelatedArticlesCallback(private val emitter: SingleEmitter<List<FeedItemTeaser>>) : RepositoryCallback<List<FeedItemTeaser>> {
    override fun success(data: List<FeedItemTeaser>) {
        if (!emitter.isDisposed) {
            // toMutableList emits a new mutable copy rather than the callback's own list.
            emitter.onSuccess(data.toMutableList())
        }
    }

    override fun failure(error: RepositoryError) {
        if (!emitter.isDisposed) {
            emitter.onError(error)
        }
    }
}
