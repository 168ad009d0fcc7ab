/*
 * One broadcaster entry with a required name string and url string.
 */
package com.bradara.android.core.api.broadcaster.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchBroadcaster(
    val name: String,
    val url: String,
)
