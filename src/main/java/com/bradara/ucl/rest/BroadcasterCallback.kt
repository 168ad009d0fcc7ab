/*
 * Adapts a repository callback to an RxJava SingleEmitter, so a broadcaster collection load
 * succeeds with the list or fails with the RepositoryError. Nothing is emitted once the emitter is
 * disposed.
 */
package com.bradara.ucl.rest

import com.bradara.android.core.component.data.broadcaster.BroadcasterCollectionDataModel
import com.bradara.android.core.rest.repository.RepositoryCallback
import com.bradara.android.core.rest.repository.RepositoryError
import io.reactivex.SingleEmitter

class BroadcasterCallback(
        private val emitter: SingleEmitter<List<BroadcasterCollectionDataModel>>
) : RepositoryCallback<List<BroadcasterCollectionDataModel>> {
    override fun failure(e: RepositoryError) {
        if (!emitter.isDisposed) {
            emitter.onError(e)
        }
    }

    override fun success(listBroadcastersCollection: List<BroadcasterCollectionDataModel>) {
        if (!emitter.isDisposed) {
            // Emits a new mutable copy of the list, not the instance passed in.
            emitter.onSuccess(listBroadcastersCollection.toMutableList())
        }
    }

}
