/*
 * Pairs a node id with a poll id; equality compares both ids.
 */
package com.bradara.android.core.api.eidos.datamodel

data class PollItem(val nodeId: String, val pollId: String)
