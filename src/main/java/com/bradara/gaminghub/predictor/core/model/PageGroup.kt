/*
 * Room entity and JSON model for one page block, keyed by id, whose type falls back to the
 * tutorial page type when none is supplied.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.gaminghub.predictor.core.api.API

@Entity
@JsonClass(generateAdapter = true)
data class PageGroup(
    @Json(name = "id")
    @PrimaryKey
    @ColumnInfo
    val id: Int,
    @ColumnInfo
    @Json(name = "block_name")
    val blockName: String,
    @ColumnInfo
    @Json(name = "content")
    val content: String?,
    @ColumnInfo
    @Json(name = "identifier")
    val identifier: String,
    @ColumnInfo
    @Json(name = "order")
    val order: Int,
    @ColumnInfo
    @Json(name = "type")
    var type: String = API.PageType.TUTORIAL.value
) {
    @Ignore
    @Json(name = "items")
    var items: List<PageItem> = listOf()
}
