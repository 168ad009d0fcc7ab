/*
 * Picks a phase value from a config map keyed by stage. It falls back to the "defaultYear" entry,
 * and then to that entry's "defaultPhase".
 */
package com.bradara.feature.core.utils

object DiamondShapeHelper {

    @JvmStatic
    fun getPhaseForStage(
        stageValue: String,
        bracketType: String?,
        diamShapeConfig: Map<String, Map<String, String>?>?
    ): String? {
        val yearConfig = diamShapeConfig?.get(stageValue)
            ?: diamShapeConfig?.get("defaultYear")

        val defaultPhase = yearConfig?.get("defaultPhase")

        if (bracketType != null && yearConfig != null) {
            // Each known bracket type maps to its lowercase key, so "QUALIFYING" reads
            // yearConfig["qualifying"]. Any other type returns defaultPhase at once.
            val phase = when (bracketType) {
                "TOURNAMENT" -> "TOURNAMENT".lowercase()
                "QUALIFYING" -> "QUALIFYING".lowercase()
                "PREQUALIFYING" -> "PREQUALIFYING".lowercase()
                else -> return defaultPhase
            }
            return yearConfig[phase] ?: defaultPhase
        }

        return defaultPhase
    }
}
