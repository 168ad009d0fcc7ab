package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonClass

/**
 * Class representing the vote request
 */
@JsonClass(generateAdapter = true)
data class PollVoteBody(
    val pollId: String,
    val nomineeId: String,
    val userId: String,
    val idProvider: String,
    val gamingHubUserId: String?,
    val client: String
)
