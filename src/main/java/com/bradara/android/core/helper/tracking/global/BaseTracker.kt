package com.bradara.android.core.helper.tracking.global

import android.app.Activity
import android.os.Bundle
import com.bradara.android.core.base.UefaCoreConfiguration

/**
 * One analytics backend; GlobalTracker passes each event to every registered implementation.
 */
interface BaseTracker {
    fun getPlatformName(): String
    fun setCurrentScreen(activity: Activity, screenName: String)
    fun logEvent(event: String, parameters: Bundle?)
    fun setUserProperty(key: String, value: String?)

    fun getUserPropertyAnalyticsReportKey() = "setting_user_property"
    /**
     * A null map is posted as empty (the parameters go as one string), and nothing is posted when no report tool is configured.
     */
    fun pushToAnalyticsReport(eventName: String, parameters: Map<String, String>?) {
        UefaCoreConfiguration
            .get()
            .analyticsReportTool
            ?.logEvent(eventName, (parameters ?: mapOf()).toString())
    }

}
