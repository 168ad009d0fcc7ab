package com.bradara.android.core.component.ui.compose.snackbar

/**
 * Ordered from shortest to longest display time.
 */
enum class SnackbarDuration(val value: Long) {
    SHORT(3000L),
    MEDIUM(5000L),
    LONG(8000L),
    /** Stays until it is replaced or hidden. */
    NEVER(Long.MAX_VALUE)
}
