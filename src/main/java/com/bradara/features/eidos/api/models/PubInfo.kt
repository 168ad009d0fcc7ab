package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The publication info of an Eidos content item: when it was published and, for an audio
 * stream, whether it is live.
 */
@JsonClass(generateAdapter = true)
data class PubInfo(
    val publicationTime: Date? = null,
    val status: Status? = null,
) {
    enum class Status {
        LIVE
    }
}
