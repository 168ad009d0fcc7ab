package com.bradara.android.core.api.broadcaster.model

import com.squareup.moshi.JsonClass

/**
 * The broadcasters of one match; both fields are required.
 */
@JsonClass(generateAdapter = true)
data class MatchBroadcasterCollection(
    val broadcasters: List<MatchBroadcaster>,
    val matchId: String,
)
