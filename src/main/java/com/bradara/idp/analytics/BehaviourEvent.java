/*
 * Kinds of entries recorded in IdpBehavioursService's event history.
 */
package com.bradara.idp.analytics;

public enum BehaviourEvent {
    webviewOpened,
    webviewClosed,
    userLogin,
}
