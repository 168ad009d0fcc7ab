/*
 * Carries a list of votes with an optional user UUID and username.
 */
package com.bradara.uclmoreorless.api.model

data class Submit(
    val votes: MutableList<Vote>,
    val user_uuid: String?,
    val username: String?
)
