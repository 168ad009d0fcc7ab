package com.bradara.feature.common.datamodels.general

/**
 * A team as the preferences keep it: the values of a [TeamDataModel] that the favourite and
 * followed teams are stored with.
 */
interface GenericTeam {
    val id: String
    val displayName: String
    val genericTeamLogoUrl: String?
    val genericTeamMediumLogoUrl: String?
    val geneircTeamBigLogoUrl: String?
    val gender: Gender?
    val competitionId: String?
    val genericTeamCountryCode: String?
    val genericTeamSeasonYear: String?
    val genericTeamPhase: String?

    /**
     * The name the team is tracked under.
     */
    val nameForTracking: String
}
