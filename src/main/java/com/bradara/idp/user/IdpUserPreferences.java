/*
 * An empty public class that declares no state or behaviour.
 */
package com.bradara.idp.user;

public class IdpUserPreferences {
}
