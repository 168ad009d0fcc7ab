/*
 * Two button shape variants, CHIP and REGULAR.
 */
package com.bradara.android.core.component.ui.compose.buttons

enum class ButtonShape {
    CHIP, REGULAR
}
