/*
 * Three lineup states, with a tactical variant of available.
 */
package com.bradara.android.core.component.ui.compose.match.data

enum class LineupStatus {
    TACTICAL_AVAILABLE, AVAILABLE, NOT_AVAILABLE
}
