/*
 * Maps a competition to an ordered list of theme identifiers, first choice first and later entries
 * as fallbacks. The identifier lists, a table keyed by competition ID and a default are all fixed
 * once at construction, with the default and the list for key "9" chosen from the injected
 * DistributionHelper. A caller passes a Competition or a nullable ID or code string; a string is
 * first resolved to a Competition through CompetiotionGetterHelper, and null uses
 * CompetitionSwitcher's current competition. Every list returned has at least one entry.
 */
package com.bradara.ucl.theme

import com.bradara.android.core.helper.CompetiotionGetterHelper
import com.bradara.feature.common.datamodels.competition.Competition
import javax.inject.Inject

class CompetitionThemeMapper @Inject constructor(
    private val competitionSwitcher: CompetitionSwitcher,
    private val distributionHelper: DistributionHelper,
    private val competiotionGetterHelper: CompetiotionGetterHelper
) {

    companion object {
        // Themes identifiers
        private const val UCL_THEME_IDENTIFIER = "ucl"
        private const val UWCL_THEME_IDENTIFIER = "uwcl"
        private const val EUROPA_THEME_IDENTIFIER = "europa"
        private const val UEL_THEME_IDENTIFIER = "uel"
        private const val UECL_THEME_IDENTIFIER = "uecl"
        private const val NTC_THEME_IDENTIFIER = "ntc"
        private const val EURO_THEME_IDENTIFIER = "euro_2024"
        private const val FRIENDLY_THEME_IDENTIFIER = "friendly"
        private const val UNL_THEME_IDENTIFIER = "unl"
        private const val EQ_WC_THEME_IDENTIFIER = "eq_wc"
        private const val WEURO_THEME_IDENTIFIER = "weuro"
        private const val WWC_THEME_IDENTIFIER = "wwc"
        private const val SCUP_THEME_IDENTIFIER = "scup"
    }

    // Used when a competition has no theme mapping
    private val DEFAULT_THEME_IDENTIFIER = when {
        // Europa League is checked before Champions League, so if the helper reported both, the
        // default would be "uel"; with neither it is "ntc". This is evaluated once, so a later
        // change in the helper is not seen.
        distributionHelper.isEuropaLeagueDistribution() -> UEL_THEME_IDENTIFIER
        distributionHelper.isChampionsLeagueDistribution() -> UCL_THEME_IDENTIFIER
        else -> NTC_THEME_IDENTIFIER
    }

    /**
     * These lists must stay above COMPETITION_THEME_MAPPER, because Kotlin runs property
     * initializers top to bottom and the map would otherwise capture lists that are still null.
     */
    private val UCL_THEME_IDENTIFIERS = listOf(UCL_THEME_IDENTIFIER)
    private val UWCL_THEME_IDENTIFIERS = listOf(UWCL_THEME_IDENTIFIER)
    private val EUROPA_THEME_IDENTIFIERS = listOf(EUROPA_THEME_IDENTIFIER, UEL_THEME_IDENTIFIER)
    private val UEL_THEME_IDENTIFIERS = listOf(UEL_THEME_IDENTIFIER)
    private val UECL_THEME_IDENTIFIERS = listOf(UECL_THEME_IDENTIFIER, UEL_THEME_IDENTIFIER)
    private val NTC_THEME_IDENTIFIERS = listOf(NTC_THEME_IDENTIFIER, UNL_THEME_IDENTIFIER)
    private val EURO_THEME_IDENTIFIERS = listOf(EURO_THEME_IDENTIFIER, NTC_THEME_IDENTIFIER)
    private val WEURO_THEME_IDENTIFIERS = listOf(WEURO_THEME_IDENTIFIER, NTC_THEME_IDENTIFIER)
    private val WWC_THEME_IDENTIFIERS = listOf(WWC_THEME_IDENTIFIER, NTC_THEME_IDENTIFIER, UNL_THEME_IDENTIFIER)
    private val FRIENDLY_THEME_IDENTIFIERS = listOf(FRIENDLY_THEME_IDENTIFIER, NTC_THEME_IDENTIFIER, UNL_THEME_IDENTIFIER)
    private val UNL_THEME_IDENTIFIERS = listOf(UNL_THEME_IDENTIFIER, NTC_THEME_IDENTIFIER)
    private val EQ_WC_THEME_IDENTIFIERS = listOf(EQ_WC_THEME_IDENTIFIER, NTC_THEME_IDENTIFIER)
    /**
     * Unlike the default, this checks Champions League first, so the fallback after "scup" is
     * "ucl", "uel" or "ntc", depending on which flag is true first.
     */
    private val SCUP_THEME_IDENTIFIERS = when {
        distributionHelper.isChampionsLeagueDistribution() -> listOf(SCUP_THEME_IDENTIFIER, UCL_THEME_IDENTIFIER)
        distributionHelper.isEuropaLeagueDistribution() -> listOf(SCUP_THEME_IDENTIFIER, UEL_THEME_IDENTIFIER)
        else -> listOf(SCUP_THEME_IDENTIFIER, NTC_THEME_IDENTIFIER)
    }

    /**
     * Keys are matched as exact strings against Competition.competitionId.
     */
    private val COMPETITION_THEME_MAPPER = mapOf(
        "1" to UCL_THEME_IDENTIFIERS,
        "28" to UWCL_THEME_IDENTIFIERS,
        "14" to UEL_THEME_IDENTIFIERS,
        "2019" to UECL_THEME_IDENTIFIERS,
        "europa" to EUROPA_THEME_IDENTIFIERS,
        "ntc" to NTC_THEME_IDENTIFIERS,
        "3" to EURO_THEME_IDENTIFIERS,
        "2014" to UNL_THEME_IDENTIFIERS,
        "17" to EQ_WC_THEME_IDENTIFIERS,
        "18" to WEURO_THEME_IDENTIFIERS,
        "39" to WWC_THEME_IDENTIFIERS,
        "19" to FRIENDLY_THEME_IDENTIFIERS,
        "9" to SCUP_THEME_IDENTIFIERS,
    )

    fun getThemeIdentifierForCompetitionCode(competition: Competition): List<String> {
        // Example: competitionId "2019" yields ["uecl", "uel"], while an ID absent from the table,
        // such as "99", yields the one-entry default list.
        return COMPETITION_THEME_MAPPER[competition.competitionId] ?: listOf(DEFAULT_THEME_IDENTIFIER)
    }

    fun getThemeIdentifierForCompetitionId(competitionId: String?): List<String> {
        // With no ID, this repeats the Competition overload's lookup on the current competition.
        if (competitionId == null) {
            val currentCompetitionId = competitionSwitcher.currentCompetition.competitionId
            return COMPETITION_THEME_MAPPER[currentCompetitionId] ?: arrayListOf(DEFAULT_THEME_IDENTIFIER)
        }
        val competition = competiotionGetterHelper.getCompetitionById(competitionId)
        return getThemeIdentifierForCompetitionCode(competition)
    }

    fun getThemeIdentifierForCompetitionCode(competitionCode: String?): List<String> {
        if (competitionCode == null) {
            val currentCompetitionId = competitionSwitcher.currentCompetition.competitionId
            return COMPETITION_THEME_MAPPER[currentCompetitionId] ?: arrayListOf(DEFAULT_THEME_IDENTIFIER)
        }
        // The code itself is never looked up in the table; it is resolved to a Competition, and
        // that competition's ID is the key.
        val competition = competiotionGetterHelper.getCompetitionByCode(competitionCode)
        return getThemeIdentifierForCompetitionCode(competition)
    }

}
