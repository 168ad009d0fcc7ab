package com.bradara.feature.common.api.competition.models

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.getLocalized
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A team as the competition API sends it.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Team(
    val id: String,
    val internationalName: String?,
    val countryCode: String?,
    val translations: TeamTranslations?,
    val bigLogoUrl: String,
    val mediumLogoUrl: String,
    val logoUrl: String,
    val isPlaceholder: Boolean = false,
    val typeIsNational: Boolean = false,
    val confederation: Confederation? = null,
    val teamTypeDetail: String? = null,
    val competitionId: String? = null,
    /**
     * Whether the team is out of the competition.
     */
    val eliminated: Boolean = false,
    /**
     * The season of the team's last title, as the history statistics send it.
     */
    val lastSeasonWon: String? = null,
) : Parcelable {

    /**
     * The round the team was loaded for; RoundsRepository sets it after loading the round
     * participants. Not part of the JSON.
     */
    @IgnoredOnParcel
    @Transient
    var roundId: String? = null

    /**
     * The team's names by language; empty when the API sent none.
     */
    val nameTranslations: Map<Language, String>
        get() = Validator.buildValidEnumMap(translations?.displayName, Language::class.java)

    /**
     * The name in the app's language, else the international name, else "".
     */
    val displayName: String
        get() = nameTranslations.getLocalized()?.takeIf { it.isNotEmpty() } ?: internationalName.orEmpty()
}
