/*
 * Builds a parcelable player model from an API Player and serves its values through
 * PlayerDataModel getters. The companion factory is the only conversion path: it turns each
 * translation map into one localized string with LanguageHelper.getLocalized. It then copies the
 * other fields across as they are. It returns null when the player is null or when no display name
 * can be localized, so callers must handle a missing model.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.asLanguageMap
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so every parameter, private
 * ones included, is written and read back in declaration order.
 */
@Parcelize
data class PlayerDataModelImpl(
    override val id: String,
    private val shortName: String?,
    private val firstName: String?,
    private val lastName: String?,
    override val displayName: String,
    override val internationalName: String,
    private val imageUrl: String?,
    private val fieldPosition: PlayerFieldPosition?,
    private val fieldPositionName: String?,
    override val countryCode: String?,
    private val countryName: String?,
    private val age: Int?,
    private val clubId: String?,
) : PlayerDataModel, Parcelable {
    override fun getFirstName(): String? = firstName

    override fun getLastName(): String? = lastName

    override fun getNickname(): String? = countryName

    override fun getShirtNumber(): Int? = age

    override fun getPhotoUrl(): String? = imageUrl

    override fun getTeamName(): String? = clubId

    override fun getFieldPosition(): PlayerFieldPosition? = fieldPosition

    override fun getPositionLabel(): String? = fieldPositionName

    companion object {
        /**
         * Every localized value except displayName may stay null and is stored as is.
         */
        fun fromPlayer(player: Player?): PlayerDataModelImpl? =
            player?.run {
                val shortName = LanguageHelper.getLocalized(shortNameTranslations)
                // firstNameTranslations is nullable, so a missing map becomes an empty map before
                // lookup.
                val firstName =
                    LanguageHelper.getLocalized(
                        translations
                            .firstNameTranslations
                            ?.asLanguageMap()
                            ?: emptyMap(),
                    )
                // Unlike the first-name map, lastNameTranslations is converted with no null
                // fallback.
                val lastName =
                    LanguageHelper.getLocalized(
                        translations.lastNameTranslations.asLanguageMap(),
                    )
                val displayName = LanguageHelper.getLocalized(nameTranslations)
                // Validator.buildValidEnumMap is given the raw country-name translations and
                // Language::class.java as the key enum before localization.
                val nickName =
                    LanguageHelper.getLocalized(
                        Validator.buildValidEnumMap(
                            translations.countryNameTranslations,
                            Language::class.java,
                        ),
                    )
                val fieldPositionName =
                    LanguageHelper.getLocalized(fieldPositionTranslations)
                // A player without a localized display name yields no model
                displayName?.let {
                    // Arguments are positional and must follow the constructor order; nickName
                    // goes into countryName.
                    PlayerDataModelImpl(
                        playerId,
                        shortName,
                        firstName,
                        lastName,
                        it,
                        internationalName,
                        imageUrl,
                        fieldPosition,
                        fieldPositionName,
                        countryCode,
                        nickName,
                        age,
                        clubId,
                    )
                }
            }
    }
}
