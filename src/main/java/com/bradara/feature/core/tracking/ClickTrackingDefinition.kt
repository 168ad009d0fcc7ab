/*
 * Describes one click tracking event with optional extra metadata.
 */
package com.bradara.feature.core.tracking

data class ClickTrackingDefinition(
    val eventName: String,
    val action: String,
    val label: String,
    val sectionReference: String? = label,
    val extraMetadata: Map<String, String>? = null
) : BaseEventTrackingDefinition()
