/*
 * List response wrapper whose items and quiz_uuid may both be null.
 */
package com.bradara.uclmoreorless.api.model

data class Items<T>(
    val items: List<T>? = null,
    val quiz_uuid: String? = null
)
