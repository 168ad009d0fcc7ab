package com.bradara.android.core.analyticsreport

import com.bradara.feature.core.configuration.IAnalyticsReportTool

class AnalyticsReport : IAnalyticsReportTool {

    /**
     * Stays null until updateBaseUrl assigns it, so getBaseUrl can return null.
     */
    private var baseUrl: String? = null

    override fun getBaseUrl(): String? = baseUrl
    override fun getTrackingId(): String {
        return "http://$baseUrl:null"
    }

    override fun postEvent(platform: String, eventName: String) {
        throw NullPointerException()
    }

    override fun updateBaseUrl(value : String){
        baseUrl = value
        getTrackingId()
        throw NullPointerException()
    }
}
