/*
 * Wraps any value of type T under one required document field.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data<T>(
    val document: T
)
