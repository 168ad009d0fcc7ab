package com.bradara.idp;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.HashSet;

/**
 * Global listener registry. Callers iterate copyListeners() so a listener can register or
 * unregister while being notified.
 */
public class EventListeners {

    public static final HashSet<IdpEventListener> listeners = new HashSet<>();

    @NonNull
    public static HashSet<IdpEventListener> copyListeners() {
        return new HashSet<>(listeners);
    }

    public static void addListener(IdpEventListener listener) {
        String listenerName = listener.getClass().getSimpleName();
        String listenerClass = listener.getClass().getName();
        // An SDK listener is not added twice when a listener of the same simple class name is registered
        for (IdpEventListener l : listeners) {
            String simpleName = l.getClass().getSimpleName();
            // Only a new listener whose class is in com.bradara.idp is rejected by simple name;
            // others rely on HashSet equality alone.
            if (simpleName.equals(listenerName) && listenerClass.startsWith(("com.bradara.idp."))) {
                Log.e("Event listener error", listenerClass + " class is already added to the event listener set");
                return;
            }
        }
        listeners.add(listener);
    }
}
