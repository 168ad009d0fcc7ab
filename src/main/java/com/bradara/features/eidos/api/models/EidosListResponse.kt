package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A list as the editorial search returns it: the entries under "result", each entry's payload
 * under "nodeData".
 */
@JsonClass(generateAdapter = true)
data class EidosListResponse<T>(
    @Json(name = "result") val items: List<EidosListItem<T>>
)

@JsonClass(generateAdapter = true)
data class EidosListItem<T>(
    @Json(name = "nodeData") val data: T
)
