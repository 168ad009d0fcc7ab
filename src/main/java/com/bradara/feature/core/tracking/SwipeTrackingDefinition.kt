/*
 * Describes one swipe tracking event; sectionReference defaults to label, and extraScreenName is
 * optional.
 */
package com.bradara.feature.core.tracking

data class SwipeTrackingDefinition(
    val eventName: String,
    val action: String,
    val label: String,
    val sectionReference: String? = label,
    val extraMetadata: Map<String, String>? = null,
    val extraScreenName: String? = null
) : BaseEventTrackingDefinition()
