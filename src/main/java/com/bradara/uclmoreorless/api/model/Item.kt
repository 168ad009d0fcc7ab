/*
 * Single-object response wrapper. item is nullable, so callers must handle absence.
 */
package com.bradara.uclmoreorless.api.model

data class Item<T>(
    val item: T? = null
)
