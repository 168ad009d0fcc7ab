/*
 * Moshi model for the bracket object; its generated adapter refuses a null or missing phases list.
 */
package com.bradara.gaminghub.bracket.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.gaminghub.bracket.core.model.Phase

@JsonClass(generateAdapter = true)
internal data class Bracket(
    @Json(name = "phases")
    val phases: List<Phase>
)
