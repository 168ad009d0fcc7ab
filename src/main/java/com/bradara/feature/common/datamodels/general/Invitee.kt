/*
 * An invitation of a team to a competition season, with an optional group and per-language
 * competition names.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Invitee(
    val teamId: String,
    val groupId: String?,
    val competitionId: String,
    val seasonYear: String,
    val competitionName: Map<Language, String>?,
){
    /**
     * Returns an empty string when getLocalized yields null.
     */
    fun competitionNameForLang(): String {
        return competitionName.getLocalized() ?: ""
    }
}
