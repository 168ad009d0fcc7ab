/*
 * Lists the kinds of match event a filter can select.
 */
package com.bradara.android.core.api.match.filter

public enum class EventFilter {
    MAIN, GOALS, PENALTY, CARDS, LINEUP, RED_CARDS, ALL
}
