/*
 * Defines fixed competition identifiers, short codes, English display names and ready-made default
 * Competition objects. Each default object takes its id, code and relevancy code from the
 * constants declared above it, and its name from the matching name map. Every default returns a
 * fixed map from competitionName, whatever arguments it receives. The distribution codes at the
 * end are plain strings that none of the defaults here read.
 */
package com.bradara.feature.common.datamodels.competition

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.InvitedIn
import com.bradara.feature.common.datamodels.general.Invitee
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Language.EN

object CompetitionIdentifiers {

    const val EURO_ID = "3"
    const val SCUP_ID = "9"
    const val UCL_ID = "1"
    const val UEL_ID = "14"
    const val UNL_ID = "2014"
    const val UECL_ID = "2019"
    const val EQ_WC_ID = "17"
    const val WEURO_ID = "18"
    const val WWC_ID = "39"
    const val UWCL_ID = "28"
    const val WOMENS_FINALISSIMA_ID = "2024"
    /**
     * EUROPA_ID, NTC_ID and WNTC_ID are words rather than numbers, so code that parses these ids
     * as integers fails on them.
     */
    const val EUROPA_ID = "europa"
    const val FINALISSIMA_ID = "2020"
    const val FRIENDLY_ID = "19"
    const val NTC_ID = "ntc"
    const val WNTC_ID = "wntc"

    const val UCL_COMPETITION_CODE = "UCL"
    const val UEL_COMPETITION_CODE = "UEL"
    const val NTC_COMPETITION_CODE = "NTC"
    const val UWCL_COMPETITION_CODE = "UWCL"

    /**
     * These hold the same strings as the competition codes above. The defaults read these
     * constants for relevancyCompetitionCodes and the others for competitionCode.
     */
    const val UEL_RELEVANCY_COMPETITION_CODE = "UEL"
    const val UCL_RELEVANCY_COMPETITION_CODE = "UCL"
    const val UWCL_RELEVANCY_COMPETITION_CODE = "UWCL"


    /**
     * Each name map has only an English entry, so looking up any other Language key returns null.
     */
    val UCL_COMPETITION_NAME: Map<Language, String> = mapOf(EN to "Champions League")
    val UWCL_COMPETITION_NAME: Map<Language, String> = mapOf(EN to "Women's Champions League Official")
    val UEL_COMPETITION_NAME: Map<Language, String> = mapOf(EN to "Europa League")

    val NTC_COMPETITION_NAME: Map<Language, String> = mapOf(EN to "Nations League")
    /**
     * The Nations League default uses the word id "ntc", has an empty relevancy list and null
     * slugs, and lists both genders. It is the only default here that sets
     * shouldShowCompetitionBadge to true.
     */
    val DEFAULT_NTC_COMPETITION = object : Competition {
        override val competitionId = NTC_ID
        override val competitionCode = NTC_COMPETITION_CODE
        override val relevancyCompetitionCodes = listOf<String>()
        override val invitedIn: InvitedIn? = null
        override val invitee: Invitee? = null
        override val competitionSlugsByPhase: Map<String, List<String>>? = null
        // Both arguments are ignored, so a null or any other lang or fallback yields the same
        // English-only map.
        override fun competitionName(lang: String?, fallback: String?): Map<Language, String> =
            NTC_COMPETITION_NAME
        override val shouldShowCompetitionBadge: Boolean = true
        override val gender = listOf(Gender.MALE, Gender.FEMALE)
        override val type: CompetitionType = CompetitionType.NATIONAL
    }

    /**
     * The men's club default. Its slug map has the single key "defaultPhase", which maps to a
     * one-element list.
     */
    val DEFAULT_UCL_COMPETITION = object : Competition {
        override val competitionId = UCL_ID
        override val competitionCode = UCL_COMPETITION_CODE
        override val relevancyCompetitionCodes = listOf(UCL_RELEVANCY_COMPETITION_CODE)
        override val invitedIn: InvitedIn? = null
        override val invitee: Invitee? = null
        override val competitionSlugsByPhase: Map<String, List<String>> = mapOf(
            "defaultPhase" to listOf("uefachampionsleague")
        )

        override fun competitionName(lang: String?, fallback: String?): Map<Language, String> =
            UCL_COMPETITION_NAME

        override val gender = listOf(Gender.MALE)
        override val shouldShowCompetitionBadge: Boolean = false
        override val type: CompetitionType = CompetitionType.CLUB
    }

    /**
     * Differs from the UCL default only in its id, codes, slug, name map and FEMALE gender.
     */
    val DEFAULT_UWCL_COMPETITION = object : Competition {
        override val competitionId = UWCL_ID
        override val competitionCode = UWCL_COMPETITION_CODE
        override val relevancyCompetitionCodes = listOf(UWCL_RELEVANCY_COMPETITION_CODE)
        override val invitedIn: InvitedIn? = null
        override val invitee: Invitee? = null
        override val competitionSlugsByPhase: Map<String, List<String>> = mapOf(
            "defaultPhase" to listOf("womenschampionsleague")
        )

        override fun competitionName(lang: String?, fallback: String?): Map<Language, String> =
            UWCL_COMPETITION_NAME

        override val gender = listOf(Gender.FEMALE)
        override val shouldShowCompetitionBadge: Boolean = false
        override val type: CompetitionType = CompetitionType.CLUB
    }

    /**
     * Mirrors the UCL default, with Europa League id, codes, slug and name, and the MALE gender.
     */
    val DEFAULT_UEL_COMPETITION = object : Competition {
        override val competitionId = UEL_ID
        override val competitionCode = UEL_COMPETITION_CODE
        override val relevancyCompetitionCodes = listOf(UEL_RELEVANCY_COMPETITION_CODE)
        override val invitedIn: InvitedIn? = null
        override val invitee: Invitee? = null
        override val competitionSlugsByPhase: Map<String, List<String>> = mapOf(
            "defaultPhase" to listOf("uefaeuropaleague")
        )

        override fun competitionName(lang: String?, fallback: String?): Map<Language, String> =
            UEL_COMPETITION_NAME

        override val gender = listOf(Gender.MALE)
        override val shouldShowCompetitionBadge: Boolean = false
        override val type: CompetitionType = CompetitionType.CLUB
    }

    /**
     * The UCL and UWCL values equal their competition codes. EUROPA and NTC are also used as
     * distribution codes here.
     */
    const val UCL_DISTRIBUTION_CODE = "UCL"
    const val UWCL_DISTRIBUTION_CODE = "UWCL"
    const val EUROPA_DISTRIBUTION_CODE = "EUROPA"
    const val NTC_DISTRIBUTION_CODE = "NTC"
}
