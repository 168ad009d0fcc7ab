/*
 * Holds a reporter's id, name and role, which a generated Moshi adapter reads from and writes to
 * JSON under lb-prefixed keys.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NeutralReporter(
        @Json(name = "lbNeutralReporterId") override val id: String,
        @Json(name = "lbNeutralReporterName") override val name: String,
        @Json(name = "lbNeutralReporterRole") override val role: String
) : BaseReporter(id, name, role)
