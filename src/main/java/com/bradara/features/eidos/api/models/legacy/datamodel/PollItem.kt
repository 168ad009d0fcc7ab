/*
 * Pairs a node identifier with a poll identifier for one poll.
 */
package com.bradara.features.eidos.api.models.legacy.datamodel

data class PollItem(
    val nodeId: String,
    val pollId: String
)
