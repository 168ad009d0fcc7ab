package com.bradara.feature.ticketing.api.model

/**
 * Holds a nullable Int section title, an untyped team list and a placeholder count.
 */
data class SelectYourTeamModel(
	val sectionTitle: Int?,
	val teams: List<*>,
	val placeholderNum: Int
)
