package com.bradara.feature.match.api.model.event

import com.squareup.moshi.JsonClass

/**
 * The video assistant referee's part in a match event: how the check runs (status), what came of
 * it (result) and why it was made (reason).
 */
@JsonClass(generateAdapter = true)
data class VarInfo(
    val status: Status?,
    val result: Result?,
    val reason: Reason?
) {
    enum class Status {
        SILENT_CHECK,
        OFFICIAL_REVIEW
    }

    enum class Result {
        NONE
    }

    enum class Reason {
        NONE
    }
}
