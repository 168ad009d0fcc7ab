/*
 * Pairs a match id with the list of broadcasters showing that match.
 */
package com.bradara.android.core.component.data.broadcaster

data class BroadcasterCollectionDataModel(
    val broadcasters: List<MatchBroadcasterDataModel>,
    val matchId: String,
)
