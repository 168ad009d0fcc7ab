/*
 * Holds an optional image URL together with its optional title.
 */
package com.bradara.feature.ticketing.api.model

data class HowCanIGetTicketsModel(
	val imageTitle: String?,
	val imageUrl: String?
)
