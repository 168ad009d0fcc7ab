/*
 * Holds a Parcelable competition record read from JSON, with names in a string-keyed translations
 * map; nameMap passes that map and the Language class to Validator.buildValidEnumMap.
 */
package com.bradara.feature.common.datamodels.general

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class MatchCompetitionData(
    val id: String,
    val translations: Translations,
    val region: Region?
) : Parcelable {

    fun nameMap() =
        Validator.buildValidEnumMap(
            translations.name,
            Language::class.java
        )

    enum class Region {
        WORLDWIDE, CONTINENTAL, DOMESTIC
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Translations(
        val name: Map<String, String>
    ) : Parcelable

}
