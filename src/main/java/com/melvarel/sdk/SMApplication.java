/*
 * Hooks the SDK into application startup by registering an activity lifecycle handler and handing
 * SMManager the Application instance.
 */
package com.melvarel.sdk;

import android.app.Application;

public class SMApplication extends Application {
    public SMApplication() {}

    public ApplicationStateHandler getSMApplicationStateHandler() {
        return new ApplicationStateHandler();
    }

    public SMManager getSMManager() {
        return SMManager.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(getSMApplicationStateHandler());
        // Gives to SM sdk the instance of its Application
        getSMManager().setApplication(this);
    }
}
