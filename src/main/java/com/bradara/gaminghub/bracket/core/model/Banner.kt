package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A banner of the bracket screens: its text in each language, its kind and the place it shows in
 * (one banner per position).
 */
@Entity(tableName = "banners")
@JsonClass(generateAdapter = true)
data class Banner(
    @Embedded(prefix = "lang_")
    @Json(name = "name") val name: LanguageStruct,
    @ColumnInfo(name = "type")
    @Json(name = "type") val type: String,
    @PrimaryKey
    @ColumnInfo(name = "position")
    @Json(name = "position") val position: String
) {

    /** The places a banner shows in; the season's banners come as content_top and content_bottom. */
    enum class Positions(val value: String) {
        TOP(value = "content_top"),
        BOTTOM(value = "content_bottom")
    }

    enum class Types(val value: String) {
        GOOGLE(value = "google")
    }
}
