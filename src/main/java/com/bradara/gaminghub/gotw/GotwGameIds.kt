/*
 * Maps competition id strings to GOT poll game ids; any unlisted id, "0" included, falls back to
 * the id for "1".
 */
package com.bradara.gaminghub.gotw

internal object GotwGameIds {
    fun forCompetition(competitionId: String): String =
        when (competitionId) {
            "14" -> "uelgotw"
            "2019" -> "ueclgotw"
            "1" -> "uclgotw"
            else -> "uclgotw"
        }
}
