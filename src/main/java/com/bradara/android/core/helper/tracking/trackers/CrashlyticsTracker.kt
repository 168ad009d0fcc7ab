/*
 * Writes tracking calls into Firebase Crashlytics as breadcrumbs and custom keys, not as
 * analytics. Screens and events become log lines and user properties become custom keys. It also
 * offers direct helpers for exceptions, the user id and free-text logs. Every call fetches the
 * shared FirebaseCrashlytics instance instead of keeping it in a field.
 */
package com.bradara.android.core.helper.tracking.trackers

import android.app.Activity
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bradara.android.core.helper.tracking.global.BaseTracker

object CrashlyticsTracker : BaseTracker {

    fun recordException(throwable: Throwable) = FirebaseCrashlytics.getInstance().recordException(throwable)

    fun setUserId(userId: String) = FirebaseCrashlytics.getInstance().setUserId(userId)

    fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun setCurrentScreen(activity: Activity, screenName: String) {
        FirebaseCrashlytics.getInstance().log("Screen = screenName: $screenName")
    }

    override fun logEvent(event: String, parameters: Bundle?) {
        parameters?.let {
            // The bundle is written through its toString output.
            FirebaseCrashlytics.getInstance().log("Event = key: $event, value: $parameters")
        } ?: run {
            FirebaseCrashlytics.getInstance().log("Event = key: $event, value: null")
        }
    }

    override fun setUserProperty(key: String, value: String?) {
        // Crashlytics custom keys here take a non-null string, so a null value is stored as an
        // empty string.
        FirebaseCrashlytics.getInstance().setCustomKey(key, value ?: "")
    }

    override fun getPlatformName(): String = "Crashlytics"
}
