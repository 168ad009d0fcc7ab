/*
 * Bundles the data a screen needs to draw and handle one action button.
 */
package com.bradara.feature.eventcompanion.subscreens

data class Action(
    val isPrimary: Boolean,
    val titleString: String,
    val clickListener: () -> Unit,
    val isEnabled: Boolean,
)
