/*
 * Holds a match event from a live blog post part: its type, display minute, automatic text and
 * team ids. id and publicationDate lie outside the constructor and are set after the object is
 * built, and isValid accepts every instance.
 */
package com.bradara.android.core.rest.liveblog.model.posts

import com.squareup.moshi.Json
import com.bradara.android.core.rest.model.match.MatchEventSubType
import com.bradara.android.core.rest.model.match.MatchEventType
import com.bradara.features.eidos.api.models.BasePost
import java.util.Date

/**
 * A match event reported in a live blog ("Pulse" datasource). Read by [MatchEventPostJsonAdapter].
 */
class MatchEventPost(
    val type: MatchEventType,
    val subType: MatchEventSubType? = null,
    val eventPhase: Phase? = null,
    val minuteDisplayString: String,
    val autoText: String,
    val primaryTeamId: String,
    val secondaryTeamId: String,
    val additionalTime: String,
) : BasePost() {

    enum class Phase {
        @Json(name = "1") FIRST_HALF,
        @Json(name = "2") SECOND_HALF,
        @Json(name = "3") EXTRA_TIME_FIRST_HALF,
        @Json(name = "4") EXTRA_TIME_SECOND_HALF,
        @Json(name = "5") PENALTY,
    }

    var id: String? = null

    var publicationDate: Date? = null

    override fun isValid(): Boolean = true
}
