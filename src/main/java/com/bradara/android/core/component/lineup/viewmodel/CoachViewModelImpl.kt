/*
 * Turns a feed Coach into a parcelable coach view model, localizing its name, role and country
 * name. It refuses coaches that lack an id, a name or a role. fromCoach yields null rather than a
 * partly filled object, and roleAndName joins the localized role and name for display.
 */
package com.bradara.android.core.component.lineup.viewmodel

import com.bradara.android.core.component.ui.lineup.CoachViewModel
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.android.core.api.match.model.Coach
import kotlinx.parcelize.Parcelize

@Parcelize
class CoachViewModelImpl(
    override val id: String,
    private val name: String,
    override val role: String,
    override val roleCode: String?,
    override val nationality: String?,
    override val familyName: String?,
) : CoachViewModel {
    /**
     * Recomputed on each read; for role "Head coach" and name "A. Example" it gives "Head coach -
     * A. Example".
     */
    override val roleAndName: String
        get() = "$role - $name"

    override fun name(): String = name

    companion object {
        /**
         * Every lookup below tolerates a null coach, so a null input falls through to the null
         * result.
         */
        fun fromCoach(coach: Coach?): CoachViewModelImpl? {
            val id = coach?.person?.id
            val name = LanguageHelper.getLocalized(
                coach?.person?.let { Validator.buildValidEnumMap(it.translations.name, Language::class.java) }
            )
            val role = LanguageHelper.getLocalized(
                coach?.let { Validator.buildValidEnumMap(it.translations.role, Language::class.java) }
            )
            // Read from the raw role rather than from its translations, so it is not localized and
            // may be null even when role is present.
            val roleCode = coach?.role?.name
            val nationality = LanguageHelper.getLocalized(
                coach?.person?.let { Validator.buildValidEnumMap(it.translations.countryName, Language::class.java) }
            )
            // The feed's person holds no family name apart from its localized name.
            val familyName: String? = null
            // Nationality and roleCode may be null; only a missing id, or a missing or empty
            // localized name or role, rejects the coach.
            return if (id != null && !name.isNullOrEmpty() && !role.isNullOrEmpty()) {
                CoachViewModelImpl(
                    id = id,
                    name = name,
                    role = role,
                    roleCode = roleCode,
                    nationality = nationality,
                    familyName = familyName
                )
            } else {
                null
            }
        }
    }
}
