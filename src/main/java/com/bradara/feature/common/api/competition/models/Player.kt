/*
 * Describes a player that Moshi parses and that Android components pass to each other as a
 * Parcelable. Raw string-keyed translation maps are turned into Language-keyed maps through
 * Validator.buildValidEnumMap each time they are asked for. When getLocalized returns nothing, the
 * localized name getters fall back to internationalName.
 */
package com.bradara.feature.common.api.competition.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import java.util.Date
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Player(
    val id: String,
    val imageUrl: String?,
    val fieldPosition: PlayerFieldPosition?,
    val internationalName: String,
    val translations: PlayerTranslations,
    val countryCode: String?,
    val age: Int?,
    val birthDate: Date?,
    val height: Int?,
    val weight: Int?,
    val clubId: String?,
) : Parcelable {

    /**
     * Only the lastName translations are used here, and because of the internationalName fallback
     * the result is never null.
     */
    fun getLocalizedLastName(): String =
        Validator.buildValidEnumMap(translations.lastName, Language::class.java).getLocalized()
            ?: internationalName

    /**
     * Shares its conversion with getShortNameTranslations, so both give the same map.
     */
    fun getLocalizedShortName(): String =
        getShortNameTranslations().getLocalized() ?: internationalName

    /**
     * Nothing is cached, so every call rebuilds the map from the raw translations.
     */
    fun getFieldPositionTranslations(): Map<Language, String> =
        Validator.buildValidEnumMap(translations.fieldPosition, Language::class.java)

    fun getNameTranslations(): Map<Language, String> =
        Validator.buildValidEnumMap(translations.name, Language::class.java)

    fun getShortNameTranslations(): Map<Language, String> =
        Validator.buildValidEnumMap(translations.shortName, Language::class.java)

}
