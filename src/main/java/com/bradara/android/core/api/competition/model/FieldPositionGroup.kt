/*
 * Groups the squad players who share one field position, together with translations of that
 * position's name; the map property is rebuilt from those translations on every read, not cached.
 */
package com.bradara.android.core.api.competition.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.validation.Validator

@JsonClass(generateAdapter = true)
data class FieldPositionGroup(
    val fieldPosition: FieldPosition,
    val players: List<SquadPlayer>,
    val translations: FieldPositionGroupTranslations
) {
    enum class FieldPosition {
        GOALKEEPER,
        DEFENDER,
        MIDFIELDER,
        FORWARD
    }

    // Translated field position names keyed by the recognised languages
    val fieldPositionNameMap: Map<Language, String>
        get() = Validator.buildValidEnumMap(translations.fieldPosition, Language::class.java)
}
