/*
 * Holds the list of poll details found under the JSON "result" key.
 */
package com.bradara.android.core.api.eidos.model.poll

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollDetailListResponse(
    val result: List<PollDetail>,
)
