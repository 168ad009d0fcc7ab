package com.bradara.android.core.hiltmodules

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.draw.api.models.DrawAPIModel

/**
 * Builds the stored form of a draw team. The display name falls back to an empty string when no
 * localized name is found, so it is never null.
 */
fun DrawAPIModel.Round.Pot.Team.toPreferencesTeam(
    gender: Gender,
    competitionId: String,
    groupId: String?,
    competitionName: String?
): PreferencesTeam =
    PreferencesTeam(
        id,
        LanguageHelper.getLocalizedStringMap(translations.displayName) ?: "",
        countryCode,
        logoUrl,
        mediumLogoUrl,
        bigLogoUrl,
        gender,
        competitionId,
        teamCode,
        isClub,
        groupId,
        competitionName
    )
