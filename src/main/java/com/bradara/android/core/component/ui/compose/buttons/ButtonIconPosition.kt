/*
 * Two icon positions for a button, Start and End.
 */
package com.bradara.android.core.component.ui.compose.buttons

enum class ButtonIconPosition {
    Start,
    End
}
