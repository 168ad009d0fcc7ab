/*
 * Describes one block of page content that is both stored as a database row and read from JSON.
 * Its items list is kept out of the table.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.gaminghub.bracket.core.api.API

@JsonClass(generateAdapter = true)
@Entity
data class PageGroup(
    @Json(name = "id")
    @ColumnInfo
    @PrimaryKey
    val id: Int,

    @Json(name = "block_name")
    @ColumnInfo
    val blockName: String,

    @Json(name = "content")
    @ColumnInfo
    val content: String?,

    @Json(name = "identifier")
    @ColumnInfo
    val identifier: String,

    @Json(name = "order")
    @ColumnInfo
    val order: Int
) {
    /**
     * The JSON adapter neither reads nor writes this field, so every parsed group keeps the
     * tutorial value until other code sets it.
     */
    @ColumnInfo
    @Transient
    var type: String = API.PageType.TUTORIAL.value

    @Json(name = "items")
    @Ignore
    var items: List<PageItem> = emptyList()
}
