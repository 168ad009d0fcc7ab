/*
 * Immutable value of five non-null strings that PollVoteBodyJsonAdapter reads from and writes to a
 * JSON object.
 */
package com.bradara.android.core.api.eidos.model.poll.vote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollVoteBody(
        val siteName: String,
        val pollId: String,
        val answerId: String,
        val nodeId: String,
        val client: String
)
