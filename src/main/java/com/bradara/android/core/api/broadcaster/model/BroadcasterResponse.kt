/*
 * Holds the decoded broadcaster response, a list of per-match broadcaster collections.
 */
package com.bradara.android.core.api.broadcaster.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BroadcasterResponse(val data: List<MatchBroadcasterCollection>)
