/*
 * Holds a team's id, names, logo URLs, gender and competition, season and phase data in a
 * kotlinx-serializable form, usually built from a TeamDataModel through fromTeam. The logo,
 * country, season and phase getters just return the matching stored fields. Equality and hashing
 * look only at id, so two instances with different names or logos count as one team in sets and
 * maps.
 */
package com.bradara.feature.common.datamodels.general

import android.text.TextUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable wrapper over [TeamDataModel].
 */
@Serializable
class PreferencesTeam (
    override val id: String,
    @SerialName("name")
    override val displayName: String,
    val internationalName: String,
    override val genericTeamLogoUrl: String? = null,
    override val genericTeamMediumLogoUrl: String? = null,
    override val geneircTeamBigLogoUrl: String? = null,
    override val gender: Gender? = Gender.MALE,
    override var competitionId: String? = null,
    override val genericTeamCountryCode: String? = null,
    var nationalTeam: Boolean? = null,
    override val genericTeamSeasonYear: String? = null,
    override val genericTeamPhase: String? = null
): TeamLogoHolder, GenericTeam {
    override fun getLogoUrl(): String? = genericTeamLogoUrl
    override fun getMediumLogoUrl(): String? = genericTeamMediumLogoUrl
    override fun getBigLogoUrl(): String? = geneircTeamBigLogoUrl
    /**
     * Uses internationalName unless it is empty, e.g. internationalName "" and displayName "Lions"
     * gives "Lions".
     */
    override val nameForTracking: String
        get() = if (!TextUtils.isEmpty(internationalName)) internationalName else displayName
    override fun getCountryCode(): String? = genericTeamCountryCode
    override fun getSeasonYear(): String? = genericTeamSeasonYear
    override fun getPhase(): String? = genericTeamPhase

    /**
     * Only id is compared, so this stays consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PreferencesTeam) return false
        return other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        /**
         * Returns null for a null model; otherwise copies every field into the constructor.
         */
        fun fromTeam(model: TeamDataModel?): PreferencesTeam? {
            model?.let {
                // Arguments are positional and several are String?, so reordering the constructor
                // parameters without changing this call would silently swap values.
                return PreferencesTeam(model.id, model.displayName, model.internationalName, model.logoUrl,
                    model.mediumLogoUrl, model.bigLogoUrl, model.gender, model.competitionId, model.countryCode,
                    model.isNationalTeam, model.seasonYear, model.phase)
            }
            return null
        }
    }

}
