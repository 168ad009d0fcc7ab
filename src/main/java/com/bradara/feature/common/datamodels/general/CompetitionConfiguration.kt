package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

/**
 * The identity of a competition in the remote settings: id, codes, names and who plays it. Genders
 * and type are constant names of Gender and CompetitionType; settings without them describe a
 * men's club competition.
 */
@JsonClass(generateAdapter = true)
data class CompetitionConfiguration(
    internal val competitionName: Map<String, String>,
    val competitionCode: String,
    val competitionId: String,
    val invitee: Invitee? = null,
    val invitedIn: InvitedIn? = null,
    val relevancyCompetitionCodes: List<String>? = null,
    val shouldShowCompetitionBadge: Boolean? = null,
    /**
     * The competition's own name in a phase, by phase name.
     */
    val competitionNameByPhase: Map<String, Map<String, String>>? = null,
    val competitionSlugsByPhase: Map<String, List<String>>? = null,
    val gender: List<String> = listOf(Gender.MALE.name),
    val type: String = "CLUB",
) {
    /**
     * The names by language; [phase] picks the phase's own names when the competition has them.
     * [language] is not needed for the map, callers localize it.
     */
    fun competitionName(language: String?, phase: String?): Map<Language, String> =
        Validator.buildValidEnumMap(
            phase?.let { competitionNameByPhase?.get(it) } ?: competitionName,
            Language::class.java,
        )
}
