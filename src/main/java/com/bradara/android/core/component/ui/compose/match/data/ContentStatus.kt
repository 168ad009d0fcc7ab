/*
 * Three content states for a match: upcoming, live or finished.
 */
package com.bradara.android.core.component.ui.compose.match.data

enum class ContentStatus {
    UPCOMING, LIVE, FINISHED
}
