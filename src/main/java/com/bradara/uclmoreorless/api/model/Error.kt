/*
 * Error payload with a message and a type string, both non-null.
 */
package com.bradara.uclmoreorless.api.model

data class Error(
    val message: String,
    val type: String
)
