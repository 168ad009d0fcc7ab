/*
 * Forwards tracking calls to Firebase Analytics. Events and user properties are also passed to
 * pushToAnalyticsReport, but screen views are not. The FirebaseAnalytics instance is fetched once,
 * from the application context.
 */
package com.bradara.android.core.helper.tracking.trackers

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.bradara.android.core.component.ui.extensions.toMap
import com.bradara.android.core.helper.tracking.global.BaseTracker

class GATracker(application: Application) : BaseTracker {

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(application.applicationContext)

    override fun setCurrentScreen(activity: Activity, screenName: String) {
        analytics.setCurrentScreen(activity, screenName, null)
    }

    override fun logEvent(event: String, parameters: Bundle?) {
        analytics.logEvent(event, parameters)

        // If the bundle is null, null is passed on to the report and no map is built.
        pushToAnalyticsReport(event, parameters?.toMap())
    }

    override fun setUserProperty(key: String, value: String?) {
        // "user_id" is sent as the Analytics user ID, not as a user property. Every other key goes
        // through setUserProperty.
        if ("user_id" == key) {
            analytics.setUserId(value)
        } else {
            analytics.setUserProperty(key, value)
        }

        pushToAnalyticsReport(getUserPropertyAnalyticsReportKey(), mapOf(key to (value ?: "null")))
    }

    override fun getPlatformName(): String = "Firebase"
}
