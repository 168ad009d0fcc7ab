/*
 * Declares a module-internal enum with exactly two constants, START and END.
 */
package com.bradara.android.core.component.ui.compose.graphs

internal enum class AnimationState {
    START,
    END,
}
