/*
 * Describes a team that Moshi parses and that can be passed as a Parcelable. It derives two
 * display maps from its optional translations and builds each one lazily.
 */
package com.bradara.feature.stats.player.api.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Validator
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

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
    val confederationType: Confederation?,
    val typeTeam: String,
    val teamTypeDetail: String,
    val competitionId: String?
) : Parcelable {
    /**
     * Marked to be left out of the parcel, so it is built again on first access after unparceling.
     * The map comes from translations.shortName through Validator.buildValidEnumMap with
     * Language's class. If translations or shortName is null, the map is empty.
     */
    @IgnoredOnParcel
    val displayNameMap by lazy {
        translations?.shortName?.let { Validator.buildValidEnumMap(it, Language::class.java) } ?: mapOf()
    }
    /**
     * Follows the same rules as displayNameMap, but reads translations.name instead of shortName.
     */
    @IgnoredOnParcel
    val displayCountryNameMap by lazy {
        translations?.name?.let { Validator.buildValidEnumMap(it, Language::class.java) } ?: mapOf()
    }
}
