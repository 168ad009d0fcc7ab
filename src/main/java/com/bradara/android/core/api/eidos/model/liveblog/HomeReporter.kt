/*
 * Has the same shape as AwayReporter but uses the lbHomeReporterId, lbHomeReporterName and
 * lbHomeReporterRole JSON keys, all non-null strings.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeReporter(
    @Json(name = "lbHomeReporterId")
    override val id: String,

    @Json(name = "lbHomeReporterName")
    override val name: String,

    @Json(name = "lbHomeReporterRole")
    override val role: String,
) : BaseReporter(id, name, role)
