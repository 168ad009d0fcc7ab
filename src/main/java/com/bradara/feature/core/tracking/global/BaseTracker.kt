/*
 * Contract each analytics backend implements so GlobalTracker can forward screens, app events and
 * user properties to it.
 */
package com.bradara.feature.core.tracking.global

import android.app.Application
import android.os.Bundle

interface BaseTracker {
    val trackerName: String
    fun trackScreen(application: Application?, screenName: String)
    fun trackAppEvent(parameterBundle: Bundle?, eventName: String)
    fun setUserProperty(key: String, value: String?)
}
