/*
 * Makes the parcelable team model for a form guide from the API's team DTO. The create method
 * returns null without a DTO. It takes the abbreviation from its argument and prefers the given
 * team name over the DTO's display name in the requested language.
 */
package com.bradara.features.datacard.data.formguide.model

import android.os.Parcelable
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.datacard.model.formguide.FormGuideTeam as FormGuideTeamDTO
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * The team a form guide belongs to.
 */
@Parcelize
data class FormGuideTeamModel(
    val uuid: String,
    val teamCode: String?,
    val flag: String?,
    val teamName: String?,
    val icon: String?,
    val clubCode: String?,
    val leagueCode: String?,
    val encodeCompetitionId: String?,
    val encodeSeasonId: String?,
) : Parcelable {

    companion object {
        /**
         * Returns null when there is no team DTO. The given team name wins over the DTO's display
         * name in currentLanguage.
         */
        fun create(
            dto: FormGuideTeamDTO?,
            teamName: String?,
            teamAbbreviation: String?,
            currentLanguage: String?,
        ): FormGuideTeamModel? {
            // Without a DTO there is no id to key the team, so no model is made.
            dto ?: return null
            val language = Language.byLocale(currentLanguage?.let { Locale(it) })
            // The team code comes from the abbreviation argument, not from the DTO. The club code,
            // league code and encoded competition and season ids are always null when made here.
            return FormGuideTeamModel(
                uuid = dto.id,
                teamCode = teamAbbreviation,
                flag = dto.countryCode,
                teamName = teamName ?: LanguageHelper.getLocalized(dto.teamDisplayNameMap(), language),
                icon = dto.logoUrl,
                clubCode = null,
                leagueCode = null,
                encodeCompetitionId = null,
                encodeSeasonId = null,
            )
        }
    }
}
