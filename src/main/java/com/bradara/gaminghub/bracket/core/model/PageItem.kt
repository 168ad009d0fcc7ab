/*
 * Describes one entry of page content, stored as a database row and read from JSON, with a
 * computed choice of image.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity
data class PageItem(
    @Json(name = "id")
    @ColumnInfo
    @PrimaryKey
    val id: Int,

    @Json(name = "title")
    @ColumnInfo
    val title: String,

    @Json(name = "content")
    @ColumnInfo
    val content: String?,

    @Json(name = "image")
    @ColumnInfo
    val image: String?,

    @Json(name = "mobile_image")
    @ColumnInfo
    val mobileImage: String?,

    @Json(name = "sort")
    @ColumnInfo
    val sort: Int
) {
    /**
     * This field is absent from JSON and is not written by the adapter, so parsed items hold 0
     * here until it is set. PageGroupWithItems links items to groups through this column.
     */
    @ColumnInfo
    @Transient
    var groupId: Int = 0

    /**
     * Returns the mobile image, falling back to the regular image when there is none.
     */
    val img: String?
        get() = mobileImage ?: image
}
