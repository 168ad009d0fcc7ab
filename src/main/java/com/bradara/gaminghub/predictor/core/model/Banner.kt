package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * An ad banner of the season: one per position, with an ad unit id per app language.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "banners")
data class Banner(
    @Json(name = "name") @Embedded(prefix = "lang_") val name: LanguageStruct,
    @Json(name = "type") @ColumnInfo val type: String,
    @Json(name = "position") @PrimaryKey @ColumnInfo val position: String,
) {
    /**
     * The ad unit id for the device language (English for any other); null when it is blank.
     */
    val adUnitId: String?
        get() = when (Locale.getDefault().language) {
            "de" -> name.de
            "es" -> name.es
            "fr" -> name.fr
            "it" -> name.it
            "pt" -> name.pt
            "ru" -> name.ru
            else -> name.en
        }.takeIf { it.isNotBlank() }

    enum class Positions(val value: String) {
        TOP("top"),
        BOTTOM("bottom");
    }

    enum class Types(val value: String) {
        GOOGLE("google");
    }
}

/**
 * The season's banners by position; either may be absent.
 */
@JsonClass(generateAdapter = true)
data class Banners(
    @Json(name = "top") val top: Banner?,
    @Json(name = "bottom") val bottom: Banner?,
)
