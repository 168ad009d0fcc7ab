/*
 * Adapts RoundsProvider's callback to an RxJava SingleEmitter: a null list is emitted as an empty
 * list, and nothing is emitted once the subscriber has disposed.
 */
package com.bradara.android.core.helper

import com.bradara.android.core.component.data.RoundWithMatchdays
import io.reactivex.SingleEmitter

class RoundsEmitterCallback(private val emitter: SingleEmitter<List<RoundWithMatchdays>>) : RoundsProvider.Callback {
    override fun onRoundsLoaded(list: List<RoundWithMatchdays>?) {
        if (list == null && !emitter.isDisposed) {
            emitter.onSuccess(emptyList())
        } else if (!emitter.isDisposed && list != null) {
            emitter.onSuccess(list)
        }
    }
}
