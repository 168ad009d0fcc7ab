/*
 * Pairs a UUID with a vote string and its position in order.
 */
package com.bradara.uclmoreorless.api.model

data class Vote(
    val uuid: String,
    val vote: String,
    val order: Int
)
