/*
 * Holds the single message string that Moshi parses through its generated JSON adapter.
 */
package com.bradara.android.core.analyticsreport

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticsReportResponse(
    val message: String
)
