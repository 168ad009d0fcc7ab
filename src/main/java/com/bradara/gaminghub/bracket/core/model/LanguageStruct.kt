/*
 * Room column and Moshi JSON holder for one text in seven languages, keyed by language code; every
 * field is required and non-null.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads and writes this through LanguageStructJsonAdapter, using the short codes as both
 * JSON keys and property names.
 */
@JsonClass(generateAdapter = true)
data class LanguageStruct(
    @Json(name = "en")
    @ColumnInfo
    val en: String,
    @Json(name = "de")
    @ColumnInfo
    val de: String,
    @Json(name = "es")
    @ColumnInfo
    val es: String,
    @Json(name = "fr")
    @ColumnInfo
    val fr: String,
    @Json(name = "it")
    @ColumnInfo
    val it: String,
    @Json(name = "pt")
    @ColumnInfo
    val pt: String,
    @Json(name = "ru")
    @ColumnInfo
    val ru: String,
)
