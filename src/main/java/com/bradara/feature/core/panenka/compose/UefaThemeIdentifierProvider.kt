package com.bradara.feature.core.panenka.compose

/**
 * Names the themes (most specific first) that a competition, or a theme code, is drawn with.
 */
interface UefaThemeIdentifierProvider {
    /**
     * The themes of the competition with [competitionCode], of the season [strand] and [seasonPhase]
     * when given.
     */
    fun getThemeIdsForCode(competitionCode: String?, strand: String?, seasonPhase: ThemeCompetitionPhase?): List<String>

    fun getThemeIdsForName(competitionName: String?, strand: String?, seasonPhase: ThemeCompetitionPhase?): List<String>

    /**
     * The themes of the competition with [competitionId], for the season [stageId] and [phase]
     * when given.
     */
    fun identifierForCompetition(competitionId: String, stageId: String?, phase: ThemeCompetitionPhase?): List<String>

    /**
     * The themes for a theme or competition code ([phaseId], e.g. "uel").
     */
    fun identifierForPhase(phaseId: String?, strand: String?, phase: ThemeCompetitionPhase?): List<String> =
        getThemeIdsForCode(phaseId, strand, phase)
}
