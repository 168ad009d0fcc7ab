/*
 * Names the two sides of a match, home and away.
 */
package com.bradara.android.core.rest.model.team;

public enum TeamType {

    HOME, AWAY

}
