/*
 * Holds one form-guide entry: a match and whether it ended in a win, draw or loss.
 */
package com.bradara.android.core.api.datacard.model.formguide

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormGuideItem(
    val outcome: Outcome,
    val match: FormGuideMatch,
) {
    enum class Outcome {
        WIN,
        DRAW,
        LOSS
    }
}
