/*
 * Holds one team's data as a Parcelable, Moshi-serialisable value and turns its string-keyed
 * translations into maps keyed by Language. The conversion goes through buildValidEnumMap.
 */
package com.bradara.android.core.api.match.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.validation.buildValidEnumMap
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Team(
        val id: String,
        val internationalName: String?,
        val countryCode: String?,
        val translations: TeamTranslations?,
        val bigLogoUrl: String,
        val mediumLogoUrl: String,
        val logoUrl: String,
        val isPlaceHolder: Boolean,
        val typeIsNational: Boolean,
        var competitionId: String?
) : Parcelable {
    /**
     * This is declared in the class body, not the constructor, so it is left out of equals,
     * hashCode and parcelling. It is built once, on first access. A null translations or
     * displayName gives an empty map.
     */
    val displayNameMap: Map<Language, String> by lazy { translations?.displayName?.asLanguageMap() ?: emptyMap() }
    val displayCountryNameMap: Map<Language, String> by lazy { translations?.countryName?.asLanguageMap() ?: emptyMap() }

    private fun Map<String, String>.asLanguageMap(): Map<Language, String> {
        return this.buildValidEnumMap(Language::class.java)
    }

    /**
     * Unlike displayNameMap, this rebuilds the map on every call. It also hands a possibly null
     * displayName straight to buildValidEnumMap.
     */
    fun teamDisplayNameMap(): Map<Language, String> {
        return translations?.displayName.buildValidEnumMap(Language::class.java)
    }
}
