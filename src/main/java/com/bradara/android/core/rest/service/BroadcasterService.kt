/*
 * Loads broadcaster lists from the API client, by round or by date range, and turns each match's
 * collection into a data model holding its broadcasters' names and links plus the match id. The
 * round loader subscribes at once and reports through a callback, while the date loader returns
 * the Single for the caller to subscribe. BroadcastersByDateMapper and
 * BroadcastersByMatchDayMapper also call the conversion extension.
 */
package com.bradara.android.core.rest.service

import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.api.broadcaster.model.MatchBroadcasterCollection
import com.bradara.android.core.component.data.broadcaster.BroadcasterCollectionDataModel
import com.bradara.android.core.component.data.broadcaster.MatchBroadcasterDataModel
import com.bradara.android.core.rest.repository.RepositoryCallback
import com.bradara.android.core.rest.repository.RepositoryError
import io.reactivex.Single
import java.util.Date

internal object BroadcasterService {

    fun loadBroadcastersByRound(roundId: String, callback: RepositoryCallback<List<BroadcasterCollectionDataModel>>) {
        ApiClient.getInstance().broadcasts.loadBroadcastersByRound(roundId)
                .map { broadcasters -> broadcasters.toCollectionDataModels() }
                .subscribe({ callback.success(it) }) { callback.failure(RepositoryError(it)) }
    }

    /** The broadcasters of every match between the two dates, one data model per match. */
    fun loadBroadcastersByDate(startDate: Date, endDate: Date): Single<List<BroadcasterCollectionDataModel>> =
        ApiClient.getInstance().broadcasts.loadBroadcastersByDate(startDate, endDate)
                .map { broadcasters -> broadcasters.toCollectionDataModels() }

    /**
     * Builds one model per input collection, in input order, so an empty list gives an empty list;
     * toList returns a read-only copy of the built ArrayList.
     */
    fun List<MatchBroadcasterCollection>.toCollectionDataModels() = ArrayList<BroadcasterCollectionDataModel>()
            .apply {
                this@toCollectionDataModels.forEach { broadcastersCollection ->
                    val broadcaster = ArrayList<MatchBroadcasterDataModel>()

                    broadcastersCollection.broadcasters.forEach { matchBroadcaster ->
                        broadcaster.add(MatchBroadcasterDataModel(matchBroadcaster.name, matchBroadcaster.url))
                    }

                    add(BroadcasterCollectionDataModel(broadcaster, broadcastersCollection.matchId))
                }
            }
            .toList()
}
