/*
 * Describes a competition by id, code, per-language names, relevancy codes, badge flag and
 * invitation details.
 */
package com.bradara.android.core.helper

import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.settings.model.InvitedIn
import com.bradara.android.core.api.settings.model.Invitee

interface Competition {

    val competitionId: String
    val competitionName: Map<Language, String>
    val competitionCode: String
    val relevancyCompetitionCodes: List<String>?
    val shouldShowCompetitionBadge: Boolean
    val invitedIn: InvitedIn?
    val invitee: Invitee?

    fun competitionNameForLang(): String {
        // Returns the name picked by LanguageHelper.getLocalized, or an empty string when that
        // yields null, so callers always get a non-null String.
        return LanguageHelper.getLocalized(competitionName) ?: ""
    }

}
