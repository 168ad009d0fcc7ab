/*
 * Three close-button sizes, S, M and L.
 */
package com.bradara.android.core.component.ui.compose.buttons.close

enum class CloseButtonSize {
    S, M, L
}
