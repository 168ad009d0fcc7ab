/*
 * Holds one user's points and position, keyed by id and user UUID.
 */
package com.bradara.uclmoreorless.api.model

data class Result(
    val id: Int,
    val points: Int,
    val position: Int,
    val user_uuid: String,
    val username: String
)
