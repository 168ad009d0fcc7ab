/*
 * Defines a rule record that is both a Room table row keyed by id and a Moshi-mapped JSON object
 * whose snake_case keys map to the Kotlin properties; description is the only field that may be
 * null.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity
@JsonClass(generateAdapter = true)
data class Rule(
    @PrimaryKey
    @ColumnInfo
    @Json(name = "id") val id: Int,

    @ColumnInfo
    @Json(name = "identifier") val identifier: String,

    @ColumnInfo
    @Json(name = "points_fixed") val pointsFixed: Int,

    @ColumnInfo
    @Json(name = "points_label") val pointsLabel: String,

    @ColumnInfo
    @Json(name = "name_front") val name: String,

    @ColumnInfo
    @Json(name = "description") val description: String?,

    @ColumnInfo
    @Json(name = "sort") val sort: Int,

    @ColumnInfo
    @Json(name = "group") val group: String
) {
    /**
     * Pairs each group constant with a string value; Rule.group itself is a plain String, so it is
     * not limited to these values.
     */
    enum class Group(val value: String) {
        GENERAL("standard"),
        BONUS("bonus");
    }
}
