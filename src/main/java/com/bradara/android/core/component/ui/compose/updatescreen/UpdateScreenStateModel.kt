/*
 * Immutable values the update screen renders; isUpdateRequired hides skipping.
 */
package com.bradara.android.core.component.ui.compose.updatescreen

data class UpdateScreenStateModel(
    val title: String,
    val detailedText: String,
    val isUpdateRequired: Boolean,
)
