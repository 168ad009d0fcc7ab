/*
 * Holds the label and optional target URL for a header button.
 */
package com.bradara.feature.ticketing.api.model

data class ButtonData(
	val label: String,
	val url: String?
)
