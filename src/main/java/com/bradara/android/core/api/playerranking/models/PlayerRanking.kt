package com.bradara.android.core.api.playerranking.models

import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.validation.buildValidEnumMap
import com.squareup.moshi.JsonClass

/**
 * One entry of the player ranking: the player and his rank.
 */
@JsonClass(generateAdapter = true)
data class PlayerRanking(
    val player: Player,
    val rank: Rank
) {
    /**
     * The player's place in the ranking, his points and how many places he moved since the last
     * ranking (positive when he rose).
     */
    @JsonClass(generateAdapter = true)
    data class Rank(
        val overallRank: Int,
        val totalPoints: Int,
        val rankChange: Int = 0,
        val badges: List<Badges> = emptyList()
    )

    /**
     * A ranked player with his team and the competitions he is ranked in (with his pictures there).
     */
    @JsonClass(generateAdapter = true)
    data class Player(
        val id: String,
        val translations: Translations,
        val team: Team,
        val context: List<PlayerContext> = emptyList()
    ) {
        /** The player's name in the current language. */
        val nameForCurrentLang: String
            get() = LanguageHelper.getLocalized(translations.name.buildValidEnumMap(Language::class.java)).orEmpty()

        /** The player's field position in the current language, null when not translated. */
        fun fieldPositionDisplayNameForCurrentLang(): String? =
            LanguageHelper.getLocalized(translations.fieldPosition.buildValidEnumMap(Language::class.java))
    }

    @JsonClass(generateAdapter = true)
    data class Translations(
        val name: Map<String, String> = emptyMap(),
        val fieldPosition: Map<String, String>? = null
    )

    /** The player's team: its logo url and country. */
    @JsonClass(generateAdapter = true)
    data class Team(
        val logo: String?,
        val countryCode: String?
    )

    @JsonClass(generateAdapter = true)
    data class PlayerContext(
        val competition: Competition?,
        val images: Images?
    )

    @JsonClass(generateAdapter = true)
    data class Competition(val id: String)

    @JsonClass(generateAdapter = true)
    data class Images(
        val imageUrl: String?,
        val bigImageUrl: String?
    )
}
