/*
 * Holds one required name string; Moshi generates its JSON adapter.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZonesList(
    val name: String,
)
