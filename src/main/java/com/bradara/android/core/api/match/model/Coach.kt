/*
 * Holds a match coach's image URL, person, role and per-language role translations, with a Moshi
 * JSON adapter requested for it.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.validation.buildValidEnumMap

@JsonClass(generateAdapter = true)
public data class Coach(
    public val imageUrl: String,
    public val person: Person,
    public val role: Role,
    public val translations: CoachTranslations
) {

    /**
     * Converts the string-keyed role translations into a Language-keyed map through
     * buildValidEnumMap.
     */
    public fun roleDisplayNameMap(): Map<Language, String> =
        translations.role.buildValidEnumMap(Language::class.java)

    public enum class Role {
        COACH,
        ASSISTANT_COACH,
        SECOND_ASSISTANT_COACH,
        GOALKEEPER_COACH
    }
}
