/*
 * Generic wrapper whose only data property holds a Data of type T.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentDotJson<T>(
    val data: Data<T>
)
