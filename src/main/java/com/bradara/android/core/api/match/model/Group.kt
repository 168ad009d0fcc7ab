/*
 * Describes a competition group read from JSON with Moshi: its ids and translations are required
 * and its league is optional. The Language-keyed maps are computed again from the raw string-keyed
 * translations on every read, because they are getters with no stored field.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.validation.buildValidEnumMap

@JsonClass(generateAdapter = true)
data class Group(
    val id: String,
    val competitionId: String,
    val roundId: String,
    val league: League?,
    val translations: Translations
) {
    @JsonClass(generateAdapter = true)
    data class Translations(val name: Map<String, String>, val shortName: Map<String, String>)

    val groupNameMap: Map<Language, String>
        get() {
            return translations.name.buildValidEnumMap(Language::class.java)
        }

    val groupShortNameMap: Map<Language, String>
        get() {
            return translations.shortName.buildValidEnumMap(Language::class.java)
        }

    /**
     * Gives an empty string, not null, when the name map has no English entry.
     */
    val internationalName: String
        get() = groupNameMap[Language.EN] ?: ""
}
