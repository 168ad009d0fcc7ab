/*
 * Builds one team model from either an API Team or a stored PreferencesTeam and hands it out
 * through the TeamDataModel interface. The two companion factories fill the fourteen constructor
 * properties, and every override simply reads one of them back, sometimes with a default. Equality
 * and hashing look only at the id, so copies built from different sources still match when their
 * ids agree. The class can be put in a Parcel through Parcelize and turned into JSON by Moshi.
 */
package com.bradara.feature.match.ui.data.legacy

import android.content.Context
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.FilterProperty
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.general.TeamLogoHolder
import com.bradara.feature.common.datamodels.general.getLocalized
import kotlinx.parcelize.Parcelize

/**
 * The constructor properties are both what Parcelize writes and the JSON keys
 * TeamDataModelImplJsonAdapter uses, so renaming one changes the stored form.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class TeamDataModelImpl(
    val teamDataModelId: String,
    val teamDisplayName: String,
    val teamNameInternational: String?,
    val teamCodeCountry: String?,
    val teamIsNationalTeam: Boolean,
    val teamIsPlaceholder: Boolean,
    val teamLogoUrl: String,
    val teamMediumLogoUrl: String,
    val teamBigLogoUrl: String,
    val teamCompetitionId: String?,
    val teamGender: Gender,
    val teamConfederation: Confederation?,
    val teamSeasonYear: String?,
    val teamPhase: String?
) : TeamDataModel, Parcelable {
    companion object {
        /**
         * A null team gives null. Season year and phase come from the caller, not from Team, and
         * gender is parsed from teamTypeDetail rather than copied.
         */
        fun fromTeam(team: Team?, genericTeamSeasonYear: String?, genericTeamPhase: String?) = team?.let {
            TeamDataModelImpl(
                teamDataModelId = team.id,
                teamDisplayName = team.displayName,
                teamNameInternational = team.internationalName,
                teamCodeCountry = team.countryCode,
                teamIsNationalTeam = team.typeIsNational,
                teamIsPlaceholder = team.isPlaceholder,
                teamLogoUrl = team.logoUrl,
                teamMediumLogoUrl = team.mediumLogoUrl,
                teamBigLogoUrl = team.bigLogoUrl,
                teamCompetitionId = team.competitionId,
                teamGender = Gender.parseTeamTypeDetail(team.teamTypeDetail),
                teamConfederation = team.confederation,
                teamSeasonYear = genericTeamSeasonYear,
                teamPhase = genericTeamPhase
            )
        }

        /**
         * A null team gives null. Missing values get defaults: nationalTeam becomes false, logo
         * URLs become "", and gender becomes MALE. Placeholder is always false and confederation
         * always null on this path.
         */
        fun fromPreferencesTeam(team: PreferencesTeam?): TeamDataModelImpl? =
            team?.let {
                // Arguments are positional, so their order must match the constructor exactly; a
                // swap between two String? slots would still compile.
                TeamDataModelImpl(
                    team.id,
                    team.displayName,
                    team.internationalName,
                    team.genericTeamCountryCode,
                    team.nationalTeam ?: false,
                    false,
                    team.genericTeamLogoUrl ?: "",
                    team.genericTeamMediumLogoUrl ?: "",
                    team.geneircTeamBigLogoUrl ?: "",
                    team.competitionId,
                    team.gender ?: Gender.MALE,
                    null,
                    team.genericTeamSeasonYear,
                    team.genericTeamPhase
                )
            }
    }

    override fun getId(): String {
        return teamDataModelId
    }

    override fun getDisplayName(): String {
        return teamDisplayName
    }

    override fun getCountryCode(): String? {
        return teamCodeCountry
    }

    override fun getLogoUrl(): String {
        return teamLogoUrl
    }

    override fun getMediumLogoUrl(): String {
        return teamMediumLogoUrl
    }

    override fun getBigLogoUrl(): String {
        return teamBigLogoUrl
    }

    override fun getCompetitionId(): String? {
        return teamCompetitionId
    }

    override fun getGender(): Gender {
        return teamGender
    }

    override fun getSeasonYear(): String? {
        return teamSeasonYear
    }

    override fun getPhase(): String? {
        return teamPhase
    }

    /**
     * Every instance returns the same filter value of 0.
     */
    override fun getFilter(): Int {
        return 0
    }

    /**
     * A null international name is returned as "", so callers of this getter never see null.
     */
    override fun getInternationalName(): String {
        return teamNameInternational ?: ""
    }

    /**
     * The filter id is the team id, which is what containsProperty compares against.
     */
    override fun getFilterId(): String {
        return teamDataModelId
    }

    override fun isNationalTeam(): Boolean {
        return teamIsNationalTeam
    }

    override fun isPlaceHolder(): Boolean {
        return teamIsPlaceholder
    }

    /**
     * True only when the FilterProperty carries this team's id, for example another team model for
     * the same team.
     */
    override fun containsProperty(filterProperty: FilterProperty): Boolean {
        return teamDataModelId == filterProperty.getFilterId()
    }

    override fun getConfederationType(): Confederation? {
        return teamConfederation
    }

    /**
     * The context is not used; the filter label is always the display name.
     */
    override fun getFilterDisplayName(context: Context?): String {
        return teamDisplayName
    }

    /**
     * The model serves as its own logo holder, so the logo URLs come from the three logo fields
     * above.
     */
    override fun getLogoHolder(): TeamLogoHolder {
        return this
    }

    override fun hashCode(): Int {
        // Only the id, as equals compares only the id.
        return teamDataModelId.hashCode()
    }

    // Any team model with the same id counts as the same team.
    override fun equals(other: Any?): Boolean {
        // Works across implementations: any TeamDataModel whose getId() equals this id counts as
        // equal, whatever its other fields.
        return if (other is TeamDataModel) {
            other.getId() == teamDataModelId
        } else {
            // Any other type falls back to identity, which gives false because such an object
            // cannot be this instance.
            super.equals(other)
        }
    }

    /**
     * Lists all fourteen fields in constructor order, unlike equals, which looks only at the id.
     */
    override fun toString(): String {
        return "TeamDataModelImpl(teamDataModelId=$teamDataModelId, teamDisplayName=$teamDisplayName, teamNameInternational=$teamNameInternational, teamCodeCountry=$teamCodeCountry, teamIsNationalTeam=$teamIsNationalTeam, teamIsPlaceholder=$teamIsPlaceholder, teamLogoUrl=$teamLogoUrl, teamMediumLogoUrl=$teamMediumLogoUrl, teamBigLogoUrl=$teamBigLogoUrl, teamCompetitionId=$teamCompetitionId, teamGender=$teamGender, teamConfederation=$teamConfederation, teamSeasonYear=$teamSeasonYear, teamPhase=$teamPhase)"
    }
}
