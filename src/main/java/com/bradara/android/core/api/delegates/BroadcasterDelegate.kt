package com.bradara.android.core.api.delegates

import android.content.Context
import com.bradara.android.core.api.broadcaster.BroadcasterRepository
import com.bradara.android.core.api.broadcaster.model.MatchBroadcasterCollection
import io.reactivex.Single
import java.util.Date

/**
 * Each call is forwarded to BroadcasterRepository with the held Context; failures there already
 * end in an empty list.
 */
class BroadcasterDelegate(private val context: Context) {

    @Suppress("UNCHECKED_CAST")
    fun loadBroadcastersByRound(roundId: String?): Single<List<MatchBroadcasterCollection>> =
        BroadcasterRepository.loadBroadcastersByRound(context, roundId) as Single<List<MatchBroadcasterCollection>>

    @Suppress("UNCHECKED_CAST")
    fun loadBroadcastersByDate(startDate: Date, endDate: Date): Single<List<MatchBroadcasterCollection>> =
        BroadcasterRepository.loadBroadcastersByDate(context, startDate, endDate) as Single<List<MatchBroadcasterCollection>>
}
