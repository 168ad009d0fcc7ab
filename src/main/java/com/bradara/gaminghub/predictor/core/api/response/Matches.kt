package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.gaminghub.predictor.core.model.Match
import com.bradara.gaminghub.predictor.core.model.Sync

/**
 * Matches collection
 */
@JsonClass(generateAdapter = true)
data class Matches(
    /**
     * List of matches in the game
     */
    @Json(name = "items") var items: List<Match> = emptyList(),
    /**
     * Share page url
     */
    @Json(name = "share_page") var sharePage: String? = null,
    /**
     * Share page hash
     */
    @Json(name = "share_page_hash") var shareHash: String? = null,
    @Json(name = "sync") var sync: Sync? = null,
)
