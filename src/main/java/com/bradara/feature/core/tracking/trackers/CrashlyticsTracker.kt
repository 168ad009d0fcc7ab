/*
 * Sends screens, user properties and app events to Firebase Crashlytics as log lines and custom
 * keys, so they appear alongside crash reports. It also exposes direct message logging and
 * non-fatal exception recording for callers outside the tracker interface.
 */
package com.bradara.feature.core.tracking.trackers

import android.app.Application
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bradara.feature.core.tracking.global.BaseTracker

object CrashlyticsTracker : BaseTracker {
    override val trackerName: String
        get() = "Crashlytics"

    override fun trackScreen(application: Application?, screenName: String) {
        FirebaseCrashlytics.getInstance().log(
            "Screen = screenName: $screenName"
        )

    }

    override fun setUserProperty(key: String, value: String?) {
        // A null value is stored as an empty string, overwriting any earlier value for that key.
        FirebaseCrashlytics.getInstance().setCustomKey(key, value ?: "")
    }

    override fun trackAppEvent(bundle: Bundle?, event: String) {
        // The bundle is written with its own toString, so the log line shows its contents as
        // Bundle prints them.
        FirebaseCrashlytics.getInstance().log(
            bundle?.let {
                "Event = key: $event, value: $it"
            } ?: "Event = key: $event, value: null"
        )
    }

    fun logMessage(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

}
