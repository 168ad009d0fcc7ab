/*
 * Holds a friend count and an optional friend name, read from the JSON keys count and
 * random_friend_name.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchFriends(@Json(name = "count") @ColumnInfo val count: Int,
                        @Json(name = "random_friend_name") @ColumnInfo val randomFriendName: String?)
