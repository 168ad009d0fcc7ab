/*
 * Models a match official read from JSON: an optional image map, a role, a person and string-keyed
 * role-name text. getRoleNameMap re-keys that text by Language through buildValidEnumMap.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.validation.buildValidEnumMap

@JsonClass(generateAdapter = true)
data class Referee(
    val images: Map<String, String>?,
    val role: Role,
    val person: Person,
    val translations: Translations
) {

    /**
     * Converts roleName's string keys to Language constants; buildValidEnumMap decides what
     * happens to keys that match no constant.
     */
    fun getRoleNameMap(): Map<Language, String> = translations.roleName
        .buildValidEnumMap(Language::class.java)

    enum class Role {
        REFEREE,
        REFEREE_ONE,
        REFEREE_TWO,
        REFEREE_THREE,
        TIMEKEEPER,
        COACH,
        ASSISTANT_REFEREE_ONE,
        ASSISTANT_REFEREE_TWO,
        FOURTH_OFFICIAL,
        ADDITIONAL_ASSISTANT_REFEREE_ONE,
        ADDITIONAL_ASSISTANT_REFEREE_TWO,
        ASSISTANT_COACH,
        UEFA_DELEGATE,
        VIDEO_ASSISTANT_REFEREE,
        ASSISTANT_VIDEO_ASSISTANT_REFEREE,
        ASSISTANT_VIDEO_ASSISTANT_REFEREE_ONE,
        ASSISTANT_VIDEO_ASSISTANT_REFEREE_TWO,
        ASSISTANT_VIDEO_ASSISTANT_REFEREE_THREE
    }

    @JsonClass(generateAdapter = true)
    data class Translations(val roleName: Map<String, String>)
}
