/*
 * Parcelable group model built from an API Group by fromGroup. That method resolves an English
 * international name, a locale-specific short name and an optional league-prefixed display name.
 * It then passes every field to create. create returns null unless the id, competitionId and all
 * three names are present, so callers of fromGroup must handle null even when the group itself is
 * non-null.
 */
package com.bradara.feature.match.ui.data.legacy

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.match.api.model.Group
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
public data class GroupDataModelImpl(
    override val id: String,
    override val competitionId: String?,
    val roundId: String?,
    val internationalName: String,
    override val displayName: String,
    val displayShortName: String,
    override val phase: Group.Phase?,
    val seasonYear: String?

) : GroupDataModel, Parcelable {
    companion object {

        /**
         * @param group The Group model to be converted
         * @param locale The locale used to retrieve the localized name of this group
         * @return Returns the model, or null if any internal step failed.
         */
        @JvmStatic
        public fun fromGroup(
            group: com.bradara.feature.match.api.model.Group?,
            locale: Locale
        ): GroupDataModelImpl? {
            if (group == null) return null
            val translations = group.translations
            // Builds a Language-keyed map of the name translations and takes the EN entry, falling
            // back to an empty string. This means internationalName never causes create to reject
            // the group.
            val internationalName =
                Validator.buildValidEnumMap(translations.name, Language::class.java)[Language.EN] ?: ""
            // A null result here makes create return null.
            val displayShortName =
                LanguageHelper.getLocalizedLocaleMap(translations.name, locale)
            val leagueName = LanguageHelper.getLocalizedLocaleMap(
                group.league?.translations?.name,
                locale
            )

            // Prefix the group name with the league name when one is available
            val cmpName = if (leagueName == null) displayShortName else {
                "$leagueName \u2e31 $displayShortName"
            }


            return create(
                group.id,
                group.competitionId,
                group.roundId,
                internationalName,
                cmpName,
                displayShortName,
                group.phase,
                group.seasonYear
            )
        }

        /**
         * Builds the model only when id, competitionId, internationalName, displayName and
         * displayShortName are all non-null. roundId, phase and seasonYear may stay null.
         */
        @JvmStatic
        @Suppress("LongParameterList")
        internal fun create(
            id: String?,
            competitionId: String?,
            roundId: String?,
            internationalName: String?,
            displayName: String?,
            displayShortName: String?,
            phase: Group.Phase?,
            seasonYear: String?
        ) = if (id != null && displayName != null && displayShortName != null && internationalName != null && competitionId != null
        ) GroupDataModelImpl(
            id,
            competitionId,
            roundId,
            internationalName,
            displayName,
            displayShortName,
            phase,
            seasonYear
        ) else null

    }
}
