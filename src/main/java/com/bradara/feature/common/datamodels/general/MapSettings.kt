/*
 * Holds Moshi-parsed map settings; every field is nullable and defaults to null when absent.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapSettings(val type: MapDisplayMode? = null, val additionalUrl: String? = null, val illustratedCategories: Map<String, String>? = null)
