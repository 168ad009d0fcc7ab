/*
 * Wraps any value of type T under one required zones field.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataInfo<T>(
    val zones: T
)
