package com.bradara.idp.feature.blueconic_provider.plugin.events;

/**
 * Base of the wrappers of the BlueConic events (click, advanced, update values) the app publishes.
 */
public abstract class IdpBlueConicEvent {
}
