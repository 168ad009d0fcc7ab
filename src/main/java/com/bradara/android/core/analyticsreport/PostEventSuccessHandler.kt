/*
 * Callback for analytics event posts that succeed; the response is dropped.
 */
package com.bradara.android.core.analyticsreport

class PostEventSuccessHandler : (AnalyticsReportResponse) -> Unit {

    override fun invoke(response: AnalyticsReportResponse) {
        // The response is ignored.
    }
}
