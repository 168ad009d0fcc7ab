/*
 * Forwards IDP analytics calls to GlobalTracker: user properties become USER_PROPERTY events, and
 * named events become APP_EVENT events that carry the bundle.
 */
package com.bradara.ucl.helper.idp

import android.os.Bundle
import com.bradara.feature.core.tracking.global.DataTrackingEvent
import com.bradara.feature.core.tracking.global.EventType
import com.bradara.feature.core.tracking.global.GlobalTracker
import com.bradara.idp.analytics.IdpAnalyticsEventDispatcher

object IdpAnalytics: IdpAnalyticsEventDispatcher {
    override fun setUserProperty(key: String?, value: String?) {
        // A property without a key cannot be tracked, so the call is dropped; a null value is
        // still sent.
        if (key == null) {
            return
        }

        val event = DataTrackingEvent.ofValue(EventType.USER_PROPERTY, key, value)
        GlobalTracker.instance.dispatchEvent(event)
    }

    override fun logEvent(bundle: Bundle?, eventName: String?) {
        // A null event name drops the event even when the bundle has data.
        if (eventName == null) {
            return
        }

        val event = DataTrackingEvent.ofBundle(EventType.APP_EVENT, eventName, bundle)
        GlobalTracker.instance.dispatchEvent(event)
    }
}
