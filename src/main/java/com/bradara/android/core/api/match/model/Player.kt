/*
 * Holds one player's profile data, made Parcelable through @Parcelize and JSON-readable through a
 * Moshi adapter generated at build time. Its getters and functions turn fields of the nested
 * PlayerTranslations into maps keyed by Language.
 */
package com.bradara.android.core.api.match.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.competition.model.FieldPositionGroup
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.validation.asLanguageMap
import com.bradara.android.core.api.validation.buildValidEnumMap
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
@JsonClass(generateAdapter = true)
data class Player(
    val id: String,
    val imageUrl: String?,
    val fieldPosition: FieldPositionGroup.FieldPosition?,
    val internationalName: String,
    val translations: PlayerTranslations,
    val countryCode: String?,
    val age: Int?,
    val birthDate: Date?,
    val height: Int?,
    val weight: Int?,
    val clubId: String?
) : Parcelable {
    /**
     * A null first name gives an empty map instead of null. Being a custom getter, the map is
     * rebuilt on each access.
     */
    val firstNameMap: Map<Language, String>
        get() = translations.firstName?.asLanguageMap() ?: emptyMap()

    /**
     * Unlike firstNameMap, there is no null fallback here, because lastName is read directly.
     */
    val lastNameMap: Map<Language, String>
        get() = translations.lastName.asLanguageMap()

    /**
     * This function and the three below each pass one translation field, with Language's class, to
     * buildValidEnumMap. The map is built fresh on every call.
     */
    fun playerCountryNameMap() = buildValidEnumMap(translations.countryName, Language::class.java)

    fun playerFieldPositionNameMap() =
        buildValidEnumMap(translations.fieldPosition, Language::class.java)

    fun playerNameMap() = buildValidEnumMap(translations.name, Language::class.java)

    fun playerShortNameMap() = buildValidEnumMap(translations.shortName, Language::class.java)
}
