/*
 * Keeps one process-wide set of event listeners; addEventListener and setEventListener both add to
 * it, so neither replaces an earlier listener, and a listener already present by equals and
 * hashCode is stored once.
 */
package com.bradara.idp;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

public class ReactNativeEventListeners {
    private static Set<IdpEventListener> eventListener = new HashSet<>();

    public static void addEventListener(@Nullable final IdpEventListener idpEventListener) {
        eventListener.add(idpEventListener);
    }

    public static Set<IdpEventListener> getEventListeners() {
        // Returns a copy, so adding listeners later does not change a set already handed out.
        return new HashSet<>(eventListener);
    }

    public static void setEventListener(@Nullable final IdpEventListener idpEventListener) {
        eventListener.add(idpEventListener);
    }
}
