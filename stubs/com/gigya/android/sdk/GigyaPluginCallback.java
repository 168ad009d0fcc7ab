// Stand-in for the Gigya Android SDK (not served by any registry here): events of the web screen-sets.
// Each method is a hook a subclass overrides; by default an event is ignored.
package com.gigya.android.sdk;

import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent;

public abstract class GigyaPluginCallback<A> {

    public void onLogin(A accountObj) {
    }

    public void onLogout() {
    }

    public void onAfterScreenLoad(GigyaPluginEvent event) {
    }

    public void onFieldChanged(GigyaPluginEvent event) {
    }

    public void onAfterSubmit(GigyaPluginEvent event) {
    }
}
