/*
 * Tells which of a substitution's two player slots is meant: primary or secondary.
 */
package com.bradara.android.core.component.ui.liveblog.matchevent.playerdetails

enum class SubstitutionPosition {
    PRIMARY,
    SECONDARY
}
