/*
 * An analytics tool that has a base URL and tracking id and logs events.
 */
package com.bradara.feature.core.configuration

interface IAnalyticsReportTool {
    fun updateBaseUrl(s: String)
    fun getTrackingId(): String
    fun getBaseUrl(): String
    fun logEvent(event: String, params: String)
}
