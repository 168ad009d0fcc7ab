/*
 * Maps competition id strings to POTW poll game ids; unlisted ids fall back to the id for "1".
 */
package com.bradara.gaminghub.potw

internal object PotwGameIds {
    fun forCompetition(competitionId: String): String = when (competitionId) {
        "14" -> "uelpotw"
        "2019" -> "ueclpotw"
        "1" -> "uclpotw"
        else -> "uclpotw"
    }
}
