/*
 * Generic wrapper whose JSON object holds one "document" value.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data<T>(

        val document: T
)
