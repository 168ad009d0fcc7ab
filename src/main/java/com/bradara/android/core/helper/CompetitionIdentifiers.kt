/*
 * Holds competition ids, codes and display names as constants, plus three ready-made Competition
 * objects for UCL, UEL and NTC built from them. Each default is a single shared instance, so every
 * caller reading DEFAULT_UCL_COMPETITION gets the same object.
 */
package com.bradara.android.core.helper

import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.settings.model.InvitedIn
import com.bradara.android.core.api.settings.model.Invitee

object CompetitionIdentifiers {
    const val UEL_ID = "14"
    /**
     * Holds the same text as UEL_COMPETITION_CODE. Each default object takes its code and its
     * relevancy list from separate constants, even where the strings match.
     */
    const val UEL_RELEVANCY_COMPETITION_CODE = "UEL"

    const val UCL_COMPETITION_CODE = "UCL"
    const val EUROPA_DISTRIBUTION_CODE = "EUROPA"
    const val UCL_DISTRIBUTION_CODE = "UCL"
    const val UCL_RELEVANCY_COMPETITION_CODE = "UCL"

    val UCL_COMPETITION_NAME = mapOf(Language.EN to "Champions League")

    /**
     * UCL_ID is declared further down, but as a const val it is inlined at compile time, so this
     * forward reference still resolves to its value.
     */
    val DEFAULT_UCL_COMPETITION = object : Competition {
        override val competitionId: String = UCL_ID
        override val competitionCode: String = UCL_COMPETITION_CODE
        override val competitionName: Map<Language, String> = UCL_COMPETITION_NAME
        override val relevancyCompetitionCodes: List<String> = listOf(UCL_RELEVANCY_COMPETITION_CODE)
        override val shouldShowCompetitionBadge: Boolean = false
        override var invitedIn: InvitedIn? = null
        override var invitee: Invitee? = null
    }

    const val SCUP_ID = "9"
    const val WEURO_ID = "18"
    const val UWCL = "28"
    const val UCL_ID = "1"


    /****************UEL DATA*****************/
    const val UEL_COMPETITION_CODE = "UEL"
    val UEL_COMPETITION_NAME = mapOf(Language.EN to "Europa League")
    /**
     * Word ids such as this one and NTC_ID sit alongside the numeric-string ids in the same
     * String-typed competitionId field.
     */
    const val EUROPA_ID = "europa"

    val DEFAULT_UEL_COMPETITION = object : Competition {
        override val competitionId: String = UEL_ID
        override val competitionCode: String = UEL_COMPETITION_CODE
        override val competitionName: Map<Language, String> = UEL_COMPETITION_NAME
        override val relevancyCompetitionCodes: List<String> = listOf(UEL_RELEVANCY_COMPETITION_CODE)
        override val shouldShowCompetitionBadge: Boolean = false
        override var invitedIn: InvitedIn? = null
        override var invitee: Invitee? = null
    }


    /******************NTC DATA********************/
    const val NTC_COMPETITION_CODE = "NTC"
    const val FRIENDLY_ID = "19"

    const val NTC_ID = "ntc"
    val NTC_COMPETITION_NAME = mapOf(Language.EN to "Nations League")
    const val NTC_DISTRIBUTION_CODE = "NTC"

    const val EQ_WC_ID = "17"
    const val EURO_ID = "3"
    const val WWC_ID = "39"
    const val UECL_ID = "2019"
    const val UNL_ID = "2014"

    /**
     * Differs from the UCL and UEL defaults in three ways: it uses the word id NTC_ID, has no
     * relevancy codes and turns the competition badge on.
     */
    val DEFAULT_NTC_COMPETITION = object : Competition {
        override val competitionId: String = NTC_ID
        override val competitionCode: String = NTC_COMPETITION_CODE
        override val competitionName: Map<Language, String> = NTC_COMPETITION_NAME
        override val relevancyCompetitionCodes: List<String> = emptyList()
        override val shouldShowCompetitionBadge: Boolean = true
        override var invitedIn: InvitedIn? = null
        override var invitee: Invitee? = null
    }
}
