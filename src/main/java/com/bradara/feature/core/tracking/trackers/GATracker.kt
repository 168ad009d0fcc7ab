/*
 * Sends user properties and app events to Firebase Analytics and does nothing for screens. String
 * values are cut to a length limit, 36 for properties and 100 for event parameters, with a
 * trailing "*" marking a cut value. Properties are also kept in LocalUserPropertyStore, and both
 * kinds are reported to the analytics report tool.
 */
package com.bradara.feature.core.tracking.trackers

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.bradara.feature.core.configuration.IAnalyticsReportTool
import com.bradara.feature.core.tracking.global.BaseTracker
import com.bradara.feature.core.tracking.global.LocalUserPropertyStore
import com.bradara.feature.core.utils.toStringMap
import app.network.NetworkHelpers
import timber.log.Timber

class GATracker(
    application: Application,
    private val analyticsReportTool: IAnalyticsReportTool?
) : BaseTracker {

    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(
        application.applicationContext
    )

    override val trackerName: String
        get() = "Firebase"

    override fun trackScreen(application: Application?, screenName: String) {
        // Screens are not tracked by this tracker.
    }

    /**
     * User id keys are always cleared in Firebase, whatever value is passed, and are neither
     * stored locally nor reported.
     */
    override fun setUserProperty(key: String, value: String?) {
        when {
            "user_id" == key || "user_uid" == key -> {
                firebaseAnalytics.setUserProperty(key, null)
                return
            }

            else -> {
                val valueTruncated: String? = truncateValue(36, value)
                firebaseAnalytics.setUserProperty(key, valueTruncated)
                Timber.tag("TRAK").v("put[$key] = <$valueTruncated>")
                // The local store receives the truncated value, including null, so it matches what
                // Firebase holds.
                LocalUserPropertyStore.properties[key] = valueTruncated
                // Reporting is skipped when no report tool was supplied.
                analyticsReportTool?.let {
                    NetworkHelpers.trackEvent(
                        this,
                        "setting_user_property",
                        mapOf(key to (valueTruncated ?: "null")),
                        it
                    )
                }
                return
            }
        }
    }

    override fun trackAppEvent(bundle: Bundle?, event: String) {
        // The keys are copied to a list first because the loop writes back into the same bundle
        // while iterating.
        bundle?.keySet()
            ?.toList()
            ?.forEach { key ->
                bundle.get(key)?.let {
                    when (it) {
                        is String -> {
                            // This rewrites the caller's bundle in place, so trackers that read it
                            // afterwards also see the truncated strings; values that are not
                            // strings are left unchanged.
                            bundle.putString(key, truncateValue(100, it))
                        }
                    }
                }
            }

        // Firebase reads the bundle on its own thread, while the trackers after this one read it: it gets a copy.
        firebaseAnalytics.logEvent(event, bundle?.let { Bundle(it) })
        NetworkHelpers.trackEvent(
            this,
            event,
            bundle?.toStringMap(),
            analyticsReportTool
        )
    }

    companion object {

        /**
         * Keeps maxLength - 1 characters and adds "*", so a 40-character value with limit 36
         * becomes 35 characters plus "*", 36 in total; shorter values and null pass through
         * unchanged.
         */
        fun truncateValue(maxLength: Int, value: String?): String? {
            return value?.let {
                if (it.length > maxLength) {
                    val truncatedValue: String =
                        it.substring(0, maxLength - 1) + "*" // append * as it is truncated.

                    truncatedValue
                } else {
                    value
                }
            }
        }
    }

}
