/*
 * Distinguishes the first and second leg of a two-legged match.
 */
package com.bradara.android.core.api.match.filter

public enum class MatchType {
    FIRST_LEG,
    SECOND_LEG
}
