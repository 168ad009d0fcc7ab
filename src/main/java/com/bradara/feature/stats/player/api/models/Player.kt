/*
 * Holds the player details attached to a statistic, is parcelable and read from JSON by Moshi, and
 * adds a computed display name that the statistic comparator uses to break ties between equal
 * values.
 */
package com.bradara.feature.stats.player.api.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Player model
 * Player details attached to a player statistic
 */
@Parcelize
@JsonClass(generateAdapter = true)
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
    val clubId: String?
): Parcelable {
    /**
     * Computed on every read, with no backing field, so it is neither a constructor property nor
     * part of equals or the parcelled data; because of the elvis fallback it never yields null,
     * despite its nullable type.
     */
    val localizedName: String?
        get() {
            val translationMap = Validator.buildValidEnumMap(translations.lastName, Language::class.java)
            // When the localized lookup returns null, the international name is used instead.
            return LanguageHelper.getLocalized(translationMap) ?: internationalName
        }
}
