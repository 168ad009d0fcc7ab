/*
 * Enum with two competition values, ucl and uel.
 */
package com.bradara.idp;

public enum IdpCompetition {
    ucl,
    uel,
}
