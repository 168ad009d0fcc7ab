/*
 * Holds a JSON result array whose elements each wrap one payload in ListItem.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListResponse<T>(
    val result: List<ListItem<T>>
)
