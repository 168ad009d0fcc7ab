package com.bradara.features.eidos.api.models.liveblog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A reporter to a liveblog
 */
@JsonClass(generateAdapter = true)
data class HomeReporter(
    @Json(name = "lbHomeReporterId") val id: String,
    @Json(name = "lbHomeReporterName") val name: String,
    @Json(name = "lbHomeReporterRole") val role: String
) : BaseReporter(id, name, role)
