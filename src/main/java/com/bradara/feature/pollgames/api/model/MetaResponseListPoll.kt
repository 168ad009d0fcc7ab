package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonClass

/**
 * One page of polls as the polls API answers a list request: the polls under "data".
 */
@JsonClass(generateAdapter = true)
data class MetaResponseListPoll(
    val data: List<Poll> = emptyList(),
)
