/*
 * Converts API teams and stored preference teams into one parcelable team model, which also acts
 * as its own logo holder and as a filter entry. The companion factories build the instances and
 * replace missing source values with fixed defaults. The private backing fields are exposed
 * through the interface properties. Equality and hashing use the team id alone, so instances with
 * the same id compare equal even when they come from different sources.
 */
package com.bradara.android.core.component.data

import android.content.Context
import android.os.Parcelable
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.match.model.Team
import com.bradara.android.core.component.ui.imageloader.TeamLogoHolder
import com.bradara.android.core.helper.FilterProperty
import com.bradara.android.core.helper.PreferencesTeam
import kotlinx.parcelize.Parcelize

/**
 * A data transfer model representing a team.
 */
@Parcelize
data class TeamDataModelImpl(
    override val id: String,
    override val displayName: String,
    private val nameInternational: String?,
    private val codeCountry: String?,
    override val isNationalTeam: Boolean,
    private val isPlaceholder: Boolean,
    override val logoUrl: String,
    override val mediumLogoUrl: String,
    override val bigLogoUrl: String,
    override val competitionId: String?,
) : TeamDataModel, Parcelable {

    override val countryCode: String? get() = codeCountry

    override val isPlaceHolder: Boolean get() = isPlaceholder

    // The model is its own logo holder.
    override fun getLogoHolder(): TeamLogoHolder = this

    /**
     * The team id doubles as the filter id, which containsProperty compares against.
     */
    override fun getFilterId(): String = id

    override fun getFilter(): Int = 0

    /**
     * A missing international name is exposed as an empty string rather than null.
     */
    override val internationalName: String get() = nameInternational ?: ""

    override fun containsProperty(filterProperty: FilterProperty): Boolean =
        getFilterId() == filterProperty.filterId

    override fun getFilterDisplayName(context: Context?): String = displayName

    /**
     * Any TeamDataModel with the same id counts as equal, whatever its name, logos or competition;
     * other types fall back to the default comparison.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is TeamDataModel) {
            other.id == id
        } else {
            super.equals(other)
        }
    }

    /**
     * Hashes only the id so that it stays consistent with equals.
     */
    override fun hashCode(): Int = id.hashCode()

    companion object {

        /**
         * Factory method to create a [TeamDataModelImpl] from an instance of the [Team] class.
         * @param team the API [Team] model that provides the team info.
         * @return a [TeamDataModelImpl] object that represents the same team in a DTO.
         */
        @JvmStatic
        fun create(team: Team?): TeamDataModelImpl? {
            // A null team yields null instead of a model.
            return team?.run {
                // The display name is the localized entry from displayNameMap, or an empty string
                // when no localized value is found.
                TeamDataModelImpl(
                    id = id,
                    displayName = LanguageHelper.getLocalized(displayNameMap) ?: "",
                    nameInternational = internationalName,
                    codeCountry = countryCode,
                    isNationalTeam = typeIsNational,
                    isPlaceholder = isPlaceHolder,
                    logoUrl = logoUrl,
                    mediumLogoUrl = mediumLogoUrl,
                    bigLogoUrl = bigLogoUrl,
                    competitionId = competitionId,
                )
            }
        }

        @JvmStatic
        fun create(team: PreferencesTeam?): TeamDataModel? {
            return team?.run {
                // Stored preferences give no country or type flags, so the country is null, both
                // flags are false and missing logo URLs become empty strings.
                TeamDataModelImpl(
                    id = id,
                    displayName = displayName,
                    nameInternational = internationalName,
                    codeCountry = null,
                    isNationalTeam = false,
                    isPlaceholder = false,
                    logoUrl = logoUrl ?: "",
                    mediumLogoUrl = mediumLogoUrl ?: "",
                    bigLogoUrl = bigLogoUrl ?: "",
                    competitionId = competitionId
                )
            }
        }
    }
}
