/*
 * Receiver for the analytics events and user properties that the Idp code forwards.
 */
package com.bradara.idp.analytics;

import android.os.Bundle;

public interface IdpAnalyticsEventDispatcher {
    public void logEvent(final Bundle bundle, final String action);
    public void setUserProperty(final String key, final String value);
}
