/*
 * Describes one page entry that is both a Room table row and a JSON object; JSON carries no group
 * link, so groupId starts at 0 and must be set before storing for PageGroupWithItems to match it.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@Entity
@JsonClass(generateAdapter = true)
data class PageItem(
    @ColumnInfo
    @PrimaryKey
    @Json(name = "id")
    val id: Int,
    @ColumnInfo
    @Json(name = "title")
    val title: String,
    @ColumnInfo
    @Json(name = "content")
    val content: String?,
    @ColumnInfo
    @Json(name = "image")
    val image: String?,
    @ColumnInfo
    @Json(name = "mobile_image")
    val mobileImage: String?,
    @ColumnInfo
    @Json(name = "sort")
    val sort: Int,
) {
    @ColumnInfo(name = "group_id")
    @Transient
    var groupId: Int = 0

    /**
     * Prefers the mobile image; e.g. mobileImage null and image "a.png" gives "a.png".
     */
    val img: String? get() = mobileImage ?: image
}
