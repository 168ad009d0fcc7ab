package com.bradara.ucl.rest

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.repository.RepositoryCallback
import com.bradara.android.core.rest.repository.RepositoryError
import io.reactivex.SingleEmitter

/**
 * The callback tries to use a more recent model for the [MatchWrapper] instances that have been received.
 * If not possible, takes the received model.
 */
class MatchesForMatchdaysCallback(private val emitter: SingleEmitter<List<MatchWrapper>>, private val repository: LegacyHomeFeedRepository) : RepositoryCallback<List<MatchWrapper>> {
    override fun success(matchTeaserList: List<MatchWrapper>) {
        if (!emitter.isDisposed) {
            // Each match is swapped for the poll service's copy with the same id when one exists,
            // else kept as received. Order and size stay unchanged.
            emitter.onSuccess(matchTeaserList.map { matchWrapper: MatchWrapper -> repository.matchPollService.getMatch(matchWrapper.match.id) ?: matchWrapper })
        }
    }

    override fun failure(error: RepositoryError) {
        if (!emitter.isDisposed) {
            emitter.onError(error)
        }
    }
}
