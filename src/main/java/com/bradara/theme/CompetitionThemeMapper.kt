/*
 * Resolves an ordered list of theme identifiers for a competition, where earlier entries are
 * preferred and later ones are alternatives. currentThemeIds reads the switcher's selected
 * competition. themeIdsForName, themeIdsForId and themeIdsForCode resolve a competition through
 * the getter helper and pass it to themeIdsFor, which refines the choice by year and phase for a
 * few competitions. An unmapped competition yields a single-element list holding the fallback
 * competition code.
 */
package com.bradara.theme

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase

/**
 * Maps competition IDs to their associated theme IDs.
 *
 * This class determines the appropriate theme based on the current competition context.
 */
class CompetitionThemeMapper(
    private val switcher: CompetitionSwitcher,
    private val fallbacks: ICompetitionFallbacks,
    private val getterHelper: CompetitionGetterHelper
) {

    /**
     * Although lazy, this is read while defaultIds is initialised below, so the fallback code is
     * fetched when the mapper is constructed.
     */
    private val DEFAULT_THEME_IDENTIFIER: String by lazy { fallbacks.getFallbackCompetitionCode() }

    /**
     * europaIds and uelIds hold the same two entries in opposite priority order.
     */
    private val uclIds = listOf("ucl")
    private val uwclIds = listOf("uwcl")
    private val europaIds = listOf("europa", "uel")
    private val uelIds = listOf("uel", "europa")
    private val ueclIds = listOf("uecl", "uel", "europa")
    private val ntcIds = listOf("ntc", "euro_2024")
    private val euro2024Ids = listOf("euro_2024", "ntc")
    private val euro2020Ids = listOf("euro_2020", "euro_2024", "ntc")
    private val womensEuroIds = listOf("weuro", "wntc", "ntc")
    private val womensUnlIds = listOf("wunl", "wntc", "ntc")
    private val womensEqIds = listOf("weq", "wntc", "ntc")
    private val wntcIds = listOf("wntc", "weuro", "neutral")
    private val wwcIds = listOf("wwc", "neutral", "ntc")
    private val friendlyIds = listOf("friendly", "neutral", "ntc")
    private val wcIds = listOf("wc", "neutral", "ntc")
    private val unlIds = listOf("unl", "ntc")
    private val eqWcIds = listOf("eq_wc", "ntc")
    private val finIds = listOf("fin", "ntc")
    private val wfinIds = listOf("wfin", "weuro")
    private val defaultIds = listOf("scup", DEFAULT_THEME_IDENTIFIER)

    /**
     * Map of competition IDs to their associated theme IDs.
     *
     * Themes are ordered by priority.
     */
    private val themeIdsByCompetition = mapOf(
        "1" to uclIds,
        "28" to uwclIds,
        "14" to uelIds,
        "2019" to ueclIds,
        "europa" to europaIds,
        "ntc" to ntcIds,
        "wntc" to wntcIds,
        "3" to euro2024Ids,
        "2014" to unlIds,
        "17" to eqWcIds,
        "18" to womensEuroIds,
        "39" to wwcIds,
        "19" to friendlyIds,
        "2020" to finIds,
        "2024" to wfinIds,
        "9" to defaultIds
    )

    /**
     * Year overrides are keyed first by year, then by competition ID, and only themeIdsFor's
     * branch for "3" consults them.
     */
    private val themeIdsByYear = mapOf(
        "2020" to mapOf("3" to euro2020Ids),
        "2024" to mapOf("3" to euro2024Ids)
    )

    /**
     * Returns the theme IDs for the currently selected competition.
     */
    fun currentThemeIds(): List<String> {
        // An unmapped ID returns only the fallback code, without the "scup" entry that defaultIds
        // puts first.
        return themeIdsByCompetition[switcher.getCompetition().competitionId] ?: listOf(DEFAULT_THEME_IDENTIFIER)
    }

    fun themeIdsFor(
        competition: Competition,
        year: String?,
        phase: ThemeCompetitionPhase?
    ): List<String> {
        // Competitions "3", "17", "18" and "39" apply year or phase rules, and every other ID uses
        // the plain map.
        return when (competition.competitionId) {
            "3" -> {
                // Phase is checked before year, so a qualifying phase in year "2020" still gives
                // eqWcIds rather than euro2020Ids.
                if (phase == ThemeCompetitionPhase.QUALIFYING) {
                    eqWcIds
                } else {
                    // For example, year "2020" gives euro2020Ids, while a null year or "2022" has
                    // no override and falls through to the map's euro2024Ids.
                    themeIdsByYear[year]?.get(competition.competitionId)
                        ?: themeIdsByCompetition[competition.competitionId]
                        ?: listOf(DEFAULT_THEME_IDENTIFIER)
                }
            }

            "17" -> {
                // Only the tournament phase switches to wcIds, and a null or any other phase keeps
                // eqWcIds.
                if (phase == ThemeCompetitionPhase.TOURNAMENT) {
                    wcIds
                } else {
                    eqWcIds
                }
            }

            "18" -> {
                // Year "2021" wins regardless of phase.
                if (year == "2021") {
                    womensEuroIds
                } else {
                    // A null phase reaches the else branch, giving womensEuroIds.
                    when (phase) {
                        ThemeCompetitionPhase.PREQUALIFYING -> womensUnlIds
                        ThemeCompetitionPhase.QUALIFYING -> womensEqIds
                        else -> womensEuroIds
                    }
                }
            }

            "39" -> {
                // Year "2023" wins regardless of phase, and otherwise the phase rules match "18"
                // and reuse the same women's lists.
                if (year == "2023") {
                    wwcIds
                } else {
                    when (phase) {
                        ThemeCompetitionPhase.PREQUALIFYING -> womensUnlIds
                        ThemeCompetitionPhase.QUALIFYING -> womensEqIds
                        else -> wwcIds
                    }
                }
            }

            else -> {
                themeIdsByCompetition[competition.competitionId] ?: listOf(DEFAULT_THEME_IDENTIFIER)
            }
        }
    }

    fun themeIdsForName(
        competitionName: String?,
        year: String?,
        phase: ThemeCompetitionPhase?
    ): List<String> {
        // A null name skips the lookup and returns the current competition's themes, while a
        // non-null name goes through requireCompetition.
        return competitionName
            ?.let { themeIdsFor(getterHelper.requireCompetition(it), year, phase) }
            ?: currentThemeIds()
    }

    /**
     * There is no null fallback here because the ID is non-null and is passed straight to
     * getCompetition.
     */
    fun themeIdsForId(
        competitionId: String,
        year: String?,
        phase: ThemeCompetitionPhase?
    ): List<String> = themeIdsFor(getterHelper.getCompetition(competitionId), year, phase)

    fun themeIdsForCode(
        competitionCode: String?,
        year: String?,
        phase: ThemeCompetitionPhase?
    ): List<String> {
        // A null code falls back to the current selection, just as themeIdsForName does.
        return competitionCode
            ?.let { themeIdsFor(getterHelper.findCompetitionByCode(it), year, phase) }
            ?: currentThemeIds()
    }
}
