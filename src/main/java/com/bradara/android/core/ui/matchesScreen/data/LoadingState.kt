/*
 * Lists three loading states: idle, loading and failed.
 */
package com.bradara.android.core.ui.matchesScreen.data

enum class LoadingState {
    IDLE,
    LOADING,
    FAILED,
}
