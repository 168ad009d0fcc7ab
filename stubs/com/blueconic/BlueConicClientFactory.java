// Stand-in for the BlueConic SDK (analytics service; not served by any registry here): one client per app.
package com.blueconic;

import android.app.Activity;
import android.app.Application;

public final class BlueConicClientFactory {

    private static final BlueConicClient CLIENT = new BlueConicClient();

    private BlueConicClientFactory() {
    }

    public static BlueConicClient getInstance(Activity activity) {
        CLIENT.setActivity(activity);
        return CLIENT;
    }

    public static BlueConicClient getInstance(Application application) {
        return CLIENT;
    }
}
