/*
 * Maps the lbAwayReporterId, lbAwayReporterName and lbAwayReporterRole JSON keys onto the non-null
 * id, name and role it overrides from BaseReporter.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AwayReporter(
    @Json(name = "lbAwayReporterId")
    override val id: String,

    @Json(name = "lbAwayReporterName")
    override val name: String,

    @Json(name = "lbAwayReporterRole")
    override val role: String,
) : BaseReporter(id, name, role)
