package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/**
 * The "main" attributes of an Eidos content item as this package reads them: its titles, and for
 * the event companion's guides the section it is tracked under and the sponsor tracking id. Every
 * field may be absent.
 */
@JsonClass(generateAdapter = true)
data class MainAttributes(
    val title: String?,
    val headline: String?,
    val subtitle: String?,
    val section: String? = null,
    val kind: String? = null,
    val pageSection: String? = null,
    val sponsorTrackingId: String? = null,
)
