package com.bradara.feature.match.ui.data

/**
 * Whether the match of a unit is still to come, being played or over.
 */
enum class ContentStatus {
    UPCOMING, LIVE, FINISHED
}
