/*
 * Models a match result as two optional winners, one for the aggregate score and one for the
 * single match. Each winner has a required reason, an optional team and optional reason texts
 * keyed by string. Moshi generates adapters for the wrapper, Winner and Translations.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.validation.Validator

@JsonClass(generateAdapter = true)
data class WinnerWrapper(
    val aggregate: Winner?,
    val match: Winner?
) {
    @JsonClass(generateAdapter = true)
    data class Winner(
        val reason: Reason,
        val team: Team?,
        val translations: Winner.Translations?
    ) {
        /**
         * Both getters pass their raw map to Validator.buildValidEnumMap together with the
         * Language enum class. When translations is absent, they pass null. They differ only in
         * which text map they read.
         */
        fun getAbbreviationReasonTextMap(): Map<Language, String> =
                Validator.buildValidEnumMap(translations?.reasonTextAbbr, Language::class.java)

        fun getReasonTextMap(): Map<Language, String> =
                Validator.buildValidEnumMap(translations?.reasonText, Language::class.java)

        @JsonClass(generateAdapter = true)
        data class Translations(
            val reasonText: Map<String, String>?,
            val reasonTextAbbr: Map<String, String>?
        )

        /**
         * Winner.reason is non-nullable, so every parsed Winner must carry one of these constants.
         */
        enum class Reason {
            DRAW, WIN_REGULAR, WIN_ON_EXTRA_TIME, WIN_ON_PENALTIES, WIN_ON_AGGREGATE,
            WIN_ON_AWAY_GOAL, WIN_ON_SILVER_GOAL, WIN_ON_GOLDEN_GOAL, WIN_BY_FORFEIT,
            WIN_ON_TOSS_OF_COIN
        }
    }
}
