package com.bradara.idp.feature.blueconic_provider.plugin.events;

/**
 * AdvancedEvent component wrapper.
 */
public class IdpBlueConicAdvancedEvent extends IdpBlueConicEvent {
}
