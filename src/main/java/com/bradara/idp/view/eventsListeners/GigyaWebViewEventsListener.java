package com.bradara.idp.view.eventsListeners;

import com.gigya.android.sdk.GigyaPluginCallback;

/**
 * Base of the web view's listeners: the Gigya web bridge hands it the screen-set events (login,
 * logout, screen loaded, field changed, submit). Like GigyaWebAccountEventsListener it takes the
 * account as a plain Object.
 */
@SuppressWarnings("rawtypes")
public abstract class GigyaWebViewEventsListener extends GigyaPluginCallback {
}
