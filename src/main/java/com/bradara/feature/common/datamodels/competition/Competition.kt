package com.bradara.feature.common.datamodels.competition

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.InvitedIn
import com.bradara.feature.common.datamodels.general.Invitee
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper

/**
 * A competition the app supports, as the remote settings describe it (see CompetitionIdentifiers
 * for the built-in defaults).
 */
interface Competition {
    val competitionId: String
    val competitionCode: String
    val relevancyCompetitionCodes: List<String>?
    val shouldShowCompetitionBadge: Boolean
    val invitedIn: InvitedIn?
    val invitee: Invitee?

    /**
     * Slugs of the competition's web pages keyed by phase name.
     */
    val competitionSlugsByPhase: Map<String, List<String>>?
    val gender: List<Gender>
    val type: CompetitionType

    /**
     * The names of the competition by language; [fallback] names the phase or theme whose name is
     * wanted when it has one of its own.
     */
    fun competitionName(lang: String?, fallback: String?): Map<Language, String>

    /**
     * The name in [language] (a language code such as "en"), else in the app's language; an empty
     * string when there is none.
     */
    fun competitionNameForLang(language: String? = null, fallbackLanguage: String? = null): String =
        LanguageHelper.getLocalized(
            competitionName(language, fallbackLanguage),
            language?.let { code -> Language.values().firstOrNull { it.name.equals(code, ignoreCase = true) } },
        ) ?: ""
}

/**
 * The names of the competition by language.
 */
fun Competition.localizedNames(): Map<Language, String> = competitionName(null, null)

/**
 * The name of the competition in the app's language.
 */
fun Competition.localizedName(): String = competitionNameForLang()

/**
 * The title of the competition for [competitionPhase] (the phase's own name where it has one), in
 * the app's language.
 */
fun Competition.phaseTitle(competitionPhase: String?): String? =
    LanguageHelper.getLocalized(competitionName(null, competitionPhase))

/**
 * The title of [competition] in the app's language, followed by the category and the season
 * where they are given, e.g. "Youth League U19 2024/25".
 */
fun getDisplayName(competition: Competition, categoryName: String?, seasonName: String?): String =
    listOfNotNull(competition.localizedName(), categoryName, seasonName)
        .filter { it.isNotEmpty() }
        .joinToString(" ")
