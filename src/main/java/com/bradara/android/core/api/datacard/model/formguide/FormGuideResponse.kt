/*
 * Holds the list of TeamFormGuide entries read from the response's data key.
 */
package com.bradara.android.core.api.datacard.model.formguide

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormGuideResponse(
    val data: List<TeamFormGuide>,
)
