/*
 * Room entity for a shared team, keyed by a string id, with a title, a description and flags. The
 * nested converter lets Room store the ShareTeam field as a Gson JSON string and read it back.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.shareteam

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter

import com.google.gson.Gson
import com.bradara.gaminghub.uclfantasy.business.domain.shareteam.ShareTeam

import java.io.Serializable

@Entity
data class ShareTeamData(
    @PrimaryKey
    val id:String,
    val title: String,
    val description: String,
    val shareTeam: ShareTeam,
    val mdId: Int,
    val isDownload: Boolean
) : Serializable {
    object RoomTypeConverter {
        @TypeConverter
        @JvmStatic
        fun fromString(value: String?): ShareTeam? {
            // Gson returns null here when the stored column value is null.
            return Gson().fromJson(value, ShareTeam::class.java)
        }

        @TypeConverter
        @JvmStatic
        fun toString(model: ShareTeam?): String? {
            return Gson().toJson(model)
        }
    }
}
