package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/**
 * The zones of an Eidos web page: the name of the page template that lays them out, when sent.
 */
@JsonClass(generateAdapter = true)
data class WebContentDataZones(
    val pageTemplate: String?,
)
