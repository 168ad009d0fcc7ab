package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/**
 * The "main" attributes of an Eidos content item as this package reads them: its titles. Every
 * field may be absent.
 */
@JsonClass(generateAdapter = true)
data class MainAttributes(
    val title: String?,
    val headline: String?,
    val subtitle: String?,
    val section: String? = null,
    val kind: String? = null,
)
