/*
 * Holds a match's regular and total home/away scores, plus optional aggregate and penalty scores,
 * for Moshi JSON mapping.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScoreWrapper(
    val aggregate: Score?,
    val penalty: Score?,
    val regular: Score,
    val total: Score
) {
    @JsonClass(generateAdapter = true)
    data class Score(
        val home: Int,
        val away: Int
    )
}
