package com.bradara.idp.feature.blueconic_provider.plugin.events;

/**
 * UpdateValuesEvent component wrapper.
 */
public class IdpBlueConicUpdateValuesEvent extends IdpBlueConicEvent {
}
