/*
 * Holds one away reporter of a live blog, with Moshi reading its id, name and role from
 * lbAwayReporter-prefixed JSON keys.
 */
package com.bradara.features.eidos.api.models.liveblog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AwayReporter(
    @Json(name = "lbAwayReporterId") val id: String,
    @Json(name = "lbAwayReporterName") val name: String,
    @Json(name = "lbAwayReporterRole") val role: String
) : BaseReporter(id, name, role)
