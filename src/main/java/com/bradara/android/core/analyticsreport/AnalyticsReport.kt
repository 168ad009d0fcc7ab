/*
 * Keeps the analytics base URL that updateBaseUrl sets and serves it through IAnalyticsReportTool.
 */
package com.bradara.android.core.analyticsreport

import com.bradara.feature.core.configuration.IAnalyticsReportTool

class AnalyticsReport : IAnalyticsReportTool {

    /**
     * Stays null until updateBaseUrl assigns it; getBaseUrl reads it as "" until then.
     */
    private var baseUrl: String? = null

    override fun getBaseUrl(): String = baseUrl.orEmpty()
    override fun getTrackingId(): String {
        return "http://$baseUrl:null"
    }

    override fun logEvent(platform: String, eventName: String) {
        throw NullPointerException()
    }

    override fun updateBaseUrl(value : String){
        // Each call replaces the previous value, which later getBaseUrl calls return.
        baseUrl = value
        getTrackingId()
    }
}
