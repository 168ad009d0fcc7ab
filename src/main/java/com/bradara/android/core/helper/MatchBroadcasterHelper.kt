package com.bradara.android.core.helper

import com.bradara.android.core.component.data.broadcaster.BroadcasterCollectionDataModel
import com.bradara.android.core.component.data.broadcaster.MatchBroadcasterDataModel

object MatchBroadcasterHelper {

    /**
     * The broadcasters of the match [matchId] from the collections loaded for several matches,
     * or null when none of them is for that match.
     */
    @JvmStatic
    fun filterBroadcastersForMatch(
        matchId: String,
        broadcasterCollections: List<BroadcasterCollectionDataModel>,
    ): List<MatchBroadcasterDataModel>? =
        broadcasterCollections.firstOrNull { it.matchId == matchId }?.broadcasters
}
