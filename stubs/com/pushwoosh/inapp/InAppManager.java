// Stand-in for the Pushwoosh SDK (push service; the SDK version the code uses is not served here):
// in-app message events; the stand-in has no in-app messages and keeps the posted events.
package com.pushwoosh.inapp;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class InAppManager {

    private static final InAppManager INSTANCE = new InAppManager();

    private final List<String> postedEvents = new ArrayList<>();

    public static InAppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void postEvent(String event) {
        postedEvents.add(event);
        Log.d("InAppManager", "event posted: " + event);
    }
}
