/*
 * Immutable integer x/y pair that Moshi reads and writes through a generated adapter.
 */
package com.bradara.android.core.api.match.model.lineup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldCoordinate(
    val x: Int,
    val y: Int
)
