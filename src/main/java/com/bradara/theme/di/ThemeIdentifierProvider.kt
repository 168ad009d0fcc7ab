/*
 * Answers theme-identifier lookups by passing each request straight to the CompetitionThemeMapper,
 * without caching or changing arguments or results. Lookups go by competition code, name or id,
 * each narrowed by optional extra values.
 */
package com.bradara.theme.di

import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.theme.CompetitionThemeMapper

class ThemeIdentifierProvider(private val mapper: CompetitionThemeMapper) : UefaThemeIdentifierProvider {

    override fun getThemeIdsForCode(
        competitionCode: String?,
        strand: String?,
        seasonPhase: ThemeCompetitionPhase?
    ): List<String> {
        return mapper.themeIdsForCode(competitionCode, strand, seasonPhase)
    }

    override fun getThemeIdsForName(
        competitionName: String?,
        strand: String?,
        seasonPhase: ThemeCompetitionPhase?
    ): List<String> {
        return mapper.themeIdsForName(competitionName, strand, seasonPhase)
    }

    /**
     * Uses the mapper's id-based lookup, passing a stage id where the other two methods pass a
     * strand.
     */
    override fun identifierForCompetition(
        competitionId: String,
        stageId: String?,
        phase: ThemeCompetitionPhase?
    ): List<String> {
        return mapper.themeIdsForId(competitionId, stageId, phase)
    }
}
