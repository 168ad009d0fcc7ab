/*
 * Holds team, group, competition and season ids plus a per-Language competition name;
 * competitionNameForLang returns LanguageHelper's localized pick, or an empty string when that is
 * null.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.helpmodels.LanguageHelper

@JsonClass(generateAdapter = true)
data class Invitee(
        val teamId: String,
        val groupId: String,
        val competitionId: String,
        val seasonYear: String,
        val competitionName: Map<Language, String>
) {
    fun competitionNameForLang() =
            LanguageHelper.getLocalized(competitionName) ?: ""
}
