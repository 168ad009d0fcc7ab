/*
 * Holds ordered steps with node id, title, description and content, plus the active step's node id
 * and a flag for showing the disclaimer.
 */
package com.bradara.feature.ticketing.api.model

data class KeyStepsModel(
	val activeStepNodeId: String?,
	val steps: List<Step>,
	val shouldShowKeyStepsDisclaimer: Boolean
) {
	data class Step(
		val nodeId: String,
		val stepTitle: String,
		val stepDescription: String,
		val stepContent: String
	)
}
