package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.TeamTranslations
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.GenericTeam
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator

/**
 * A team as the home feed teasers carry it (the "team..." keys of [TeamTeaserJsonAdapter]).
 */
@JsonClass(generateAdapter = true)
class TeamTeaser : Validatable {
    var teamId: String? = null
    var teamTranslations: TeamTranslations? = null
    var teamDisplayName: String = ""
    var teamInternationalName: String = ""
    var teamLogoUrl: String? = null
    var teamMediumLogoUrl: String? = null
    var teamBigLogoUrl: String? = null
    var teamCountryCode: String? = null
    var teamShirtColour: String? = null
    var teamTypeIsNational: Boolean = false
    var teamIsPlaceHolder: Boolean = false
    var teamGender: Gender? = null
    var teamCompetitionId: String? = null
    var teamSeasonYear: String? = null
    var teamPhase: String? = null

    val displayName: String
        get() = teamDisplayName

    val logoUrl: String?
        get() = teamLogoUrl

    val mediumLogoUrl: String?
        get() = teamMediumLogoUrl

    val bigLogoUrl: String?
        get() = teamBigLogoUrl

    val countryCode: String?
        get() = teamCountryCode

    val isPlaceHolder: Boolean
        get() = teamIsPlaceHolder

    /**
     * Empty only for a team that fails isValid.
     */
    val id: String
        get() = teamId.orEmpty()

    /**
     * A team needs an id and a display name.
     */
    override fun isValid(): Boolean = Validator.nonEmpty(teamId ?: "") && Validator.nonEmpty(teamDisplayName)

    companion object {

        /**
         * The teaser of a team kept in the preferences; the international name is its tracking
         * name, shirt colour and translations stay unset.
         */
        @JvmStatic
        fun fromPreferencesTeam(team: GenericTeam): TeamTeaser = TeamTeaser().apply {
            teamId = team.id
            teamDisplayName = team.displayName
            teamInternationalName = team.nameForTracking
            teamLogoUrl = team.genericTeamLogoUrl
            teamMediumLogoUrl = team.genericTeamMediumLogoUrl
            teamBigLogoUrl = team.geneircTeamBigLogoUrl
            teamCountryCode = team.genericTeamCountryCode
            teamGender = team.gender
            teamCompetitionId = team.competitionId
            teamSeasonYear = team.genericTeamSeasonYear
            teamPhase = team.genericTeamPhase
        }
    }
}
