// Stand-in for airbnb native-navigation (not served by any registry here): holds the app's React Native
// instance manager for the React Native screens.
package com.airbnb.android.react.navigation;

import com.facebook.react.ReactInstanceManager;

public class ReactNavigationCoordinator {

    public static final ReactNavigationCoordinator sharedInstance = new ReactNavigationCoordinator();

    private ReactInstanceManager reactInstanceManager;

    public synchronized void injectReactInstanceManager(ReactInstanceManager reactInstanceManager) {
        this.reactInstanceManager = reactInstanceManager;
    }

    public synchronized ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }
}
