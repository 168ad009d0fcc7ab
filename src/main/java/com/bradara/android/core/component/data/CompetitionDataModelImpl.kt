/*
 * Value type pairing a competition id with its localized display name, built only when a name
 * exists.
 */
package com.bradara.android.core.component.data

import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.match.model.Competition

data class CompetitionDataModelImpl(
    override val id: String,
    override val displayName: String,
) : CompetitionDataModel {
    companion object {
        /**
         * Returns null when localization yields null or a blank string, so create never produces a
         * blank display name.
         */
        fun create(competition: Competition): CompetitionDataModel? = LanguageHelper.getLocalized(competition.nameMap())?.takeIf { it.isNotBlank() }?.let {
            CompetitionDataModelImpl(
                id = competition.id,
                displayName = it,
            )
        }
    }
}
