package com.bradara.idp.feature.blueconic_provider.plugin.events;

/**
 * ClickEvent component wrapper.
 */
public class IdpBlueConicClickEvent extends IdpBlueConicEvent {
}
