/*
 * A Room table row and a Moshi JSON model for one message card, holding eleven non-null fields
 * that each map to a snake_case JSON key. Only appId serves as the row key.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With no tableName given, Room names the table after the class, and because appId is the primary
 * key, the table holds at most one card per app id.
 */
@Entity
@JsonClass(generateAdapter = true)
data class MessageCard(
    @ColumnInfo
    @PrimaryKey
    @Json(name = "app_id") val appId: String,
    @ColumnInfo
    @Json(name = "body_alignment") val bodyAlignment: String,
    @ColumnInfo
    @Json(name = "title_text") val titleText: String,
    @ColumnInfo
    @Json(name = "body_text") val bodyText: Boolean,
    @ColumnInfo
    @Json(name = "button_text") val buttonText: String,
    @ColumnInfo
    @Json(name = "dismissible") val dismissible: Boolean,
    @ColumnInfo
    @Json(name = "dismissible_cta") val dismissibleCta: Boolean,
    @ColumnInfo
    @Json(name = "position") val position: Int,
    @ColumnInfo
    @Json(name = "title_alignment") val titleAlignment: String,
    @ColumnInfo
    @Json(name = "type") val type: String,
    @ColumnInfo
    @Json(name = "url") val url: String,
)
