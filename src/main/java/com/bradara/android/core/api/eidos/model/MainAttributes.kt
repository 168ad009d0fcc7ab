package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "kind" fills subType; any field may be absent.
 */
@JsonClass(generateAdapter = true)
data class MainAttributes(
        @Json(name = "kind")
        val subType: String?,
        val section: String?,
        val headline: String? = null,
        val subtitle: String? = null
)
